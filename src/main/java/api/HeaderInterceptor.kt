/*
 * Rebuilds each outgoing OkHttp request with two added headers and passes the copy down the chain.
 */
package api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds JSON "Content-Type" and "Accept" headers to every request.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .apply {
                // addHeader appends, so any header of the same name stays as well.
                addHeader("Content-Type", "application/json")
                addHeader("Accept", "application/json")
            }
            .build()
        return chain.proceed(request)
    }
}
