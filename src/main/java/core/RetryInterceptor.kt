package core

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tries a request up to three times while the connection fails; an HTTP answer of any code ends
 * the tries.
 */
class RetryInterceptor(private val attempts: Int = 3) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var failure: IOException? = null
        repeat(attempts) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                failure = e
            }
        }
        throw failure!!
    }
}
