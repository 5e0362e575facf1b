package app.core

import android.util.Log
import cfd.trafanet.vpn.App
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * Регистрация FCM-токена.
 *
 * Сначала best-effort дофлашиваем очередь логов и подгружаем тарифы, затем получаем
 * токен, отправляем его на сервер и сохраняем локально. Ошибки не пробрасываются.
 */
internal class PushTokenRegistration(
    private val app: App,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each step is wrapped separately, so a failed log flush or tariff load never stops token
        // registration.
        runCatching { app.api.flushRemoteLogQueue() }

        runCatching {
            app.fallbackApi().getTariffs(false)
        }.exceptionOrNull()?.message

        runCatching {
            val token = FirebaseMessaging.getInstance().token.await()
            app.api.registerPushToken(token)
            // Запоминаем токен локально только после успешной регистрации на сервере.
            app.prefs.saveFcmToken(token)
            // Only the first 12 characters of the token are logged, not the whole value.
            Log.i("AppSigmaAlpha", "FCM token отправлен: ${token.take(12)}…")
        }.exceptionOrNull()?.message
    }
}
