package app.core

import cfd.trafanet.vpn.App
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the device token to the image loader's requests (support attachments need it). */
class AppInterceptor(private val app: App) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runCatching { runBlocking { app.database().authState().token } }.getOrNull()
        val request = chain.request()
        if (token.isNullOrBlank() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
