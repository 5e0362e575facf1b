package app.core

import android.os.Build
import cfd.trafanet.vpn.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What App starts on appScope once its synchronous setup is done: the connection state
 * (AppInitializer), the device login when there is no token yet, the remote-log lines queued while
 * there was no connection, a start line for the remote log, the service's branding, and the push
 * token's registration (PushTokenRegistration).
 */
class AppStartupTask(private val app: App, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppInitializer(app).onCreate()
        val api = app.api
        if (runCatching { app.database().authState().token }.getOrNull().isNullOrBlank()) api.refreshJwtBackground()
        ProbeApi(app).run()
        api.sendRemoteLog("info", "app", "старт приложения 0.3.55(157) · ${Build.MANUFACTURER} ${Build.MODEL} · Android ${Build.VERSION.RELEASE}")
        runCatching { Branding.load(app) }
        PushTokenRegistration(app)(scope)
    }
}
