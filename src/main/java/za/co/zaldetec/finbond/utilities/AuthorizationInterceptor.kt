/*
 * Passes every request on unchanged: chain.proceed receives the original request, so no header is
 * added or removed.
 */
package za.co.zaldetec.finbond.utilities

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The session travels in the request bodies, so no credential is added here: the request is
 * passed on as it is.
 */
class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
