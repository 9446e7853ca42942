package api

import android.util.Base64

import com.google.gson.GsonBuilder

import app.coroutines.AppUtils

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.logging.HttpLoggingInterceptor

import za.co.zaldetec.finbond.utilities.AuthorizationInterceptor

/**
 * Builds and caches the shared [Retrofit] and [OkHttpClient] instances.
 */
class RetrofitProvider {
    /**
     * Returns the shared [Retrofit] instance, creating it on first use.
     */
    fun getRetrofit(): Retrofit {
        // Both instances are cached in AppUtils, so every provider object returns the same ones.
        val cached = AppUtils.retrofit
        return cached ?: synchronized(this) {
            val instance = Retrofit.Builder()
                // The setting finbond.api.url points the app at another server (a local stand-in).
                .baseUrl(System.getProperty("finbond.api.url") ?: String(Base64.decode("aHR0cHM6Ly9maW5ib25kYXBpLmNvZGVncm91cC5jby56YS8=".toByteArray(),
                    Base64.NO_WRAP)))
                .client(AppUtils.retrofitProvider.getOkHttpClient())
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create()))
                .build()
            AppUtils.retrofit = instance
            instance
        }
    }

    /**
     * Returns the shared [OkHttpClient], creating it on first use.
     */
    fun getOkHttpClient(): OkHttpClient {
        val cached = AppUtils.okHttpClient
        return cached ?: synchronized(this) {
            val builder = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.NONE)
                )
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(AuthorizationInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
            val instance = builder.build()
            AppUtils.okHttpClient = instance
            instance
        }
    }
}
