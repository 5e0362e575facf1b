package app.core

import cfd.trafanet.vpn.App
import java.util.concurrent.TimeUnit
import okhttp3.Request

/**
 * One liveness probe of a connected VPN (ConnectionWatcher): the backend, which the app's setting
 * names, answers within 5 s. Blocking; callers run it on IO.
 */
fun probeConnection(): Boolean {
    val app = BackendResolver.context as? App ?: return false
    val client = app.api.client.newBuilder().callTimeout(5, TimeUnit.SECONDS).build()
    val request = Request.Builder().url(app.api.apiUrl("/version")).build()
    return runCatching { client.newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
}
