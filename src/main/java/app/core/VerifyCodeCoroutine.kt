package app.core

import android.content.Context
import cfd.trafanet.vpn.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Verifies the entered code off the main thread, then either waits for the app's stats and calls
 * [onSuccess] or shows the returned error.
 */
suspend fun verifyCodeCoroutine(
    context: Context,
    onSuccess: kotlin.Function0<Unit>,
    code: ValueHolder,
    email: ValueHolder,
    deviceUuid: ValueHolder,
    isLoading: ValueHolder,
    error: ValueHolder,
) {
    val app = (context.applicationContext as App)
    val api = app.api
    val code = code.value as String
    val email = email.value as String
    // A non-numeric value becomes null instead of failing.
    val deviceUuid = (deviceUuid.value as String).toIntOrNull()
    // The network call runs on the IO dispatcher.
    val verifyCode = withContext(Dispatchers.IO) {
        verifyCode(
            api = api,
            code = code,
            email = email,
            deviceUuid = deviceUuid,
        )
    }
    // Loading is cleared before stats are awaited, so the spinner stops even while success is
    // still pending.
    isLoading.value = false
    if (verifyCode.success) {
        app.stats.awaitReady()
        onSuccess()
    } else {
        // Fallback used when the server gives no error text.
        error.value = verifyCode.error ?: "Код не подошёл."
    }
}
