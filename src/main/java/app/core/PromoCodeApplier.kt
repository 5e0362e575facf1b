/*
 * Redeems the code on the IO dispatcher and retries once through PromoFallbackTask when the result
 * is not ok with error promo_not_found. It then writes the outcome into the Compose states and
 * calls onApplied on success.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.PromoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PromoCodeApplier(
    context: Context,
    onApplied: () -> Unit,
    code: MutableState<String>,
    loading: MutableState<Boolean>,
    isValid: MutableState<Boolean>,
    isActivated: MutableState<Boolean>,
    message: MutableState<String>
) {
    val api = (context.applicationContext as App).api
    val firstCode = code.value
    val result: PromoResult = withContext(Dispatchers.IO) {
        with(PromoRedeemTask(api, firstCode)) { invoke() }
    }.let { result ->
        if (!result.isOk && result.error == "promo_not_found") {
            // Reads code.value again, so the retry sends any edit made while the first request
            // ran.
            val retryCode = code.value
            withContext(Dispatchers.IO) {
                PromoFallbackTask(api, retryCode)
            }
        } else {
            result
        }
    }

    // loading is cleared only here, so an exception thrown above leaves it set.
    loading.value = false
    isValid.value = result.isOk
    isActivated.value = result.isOk
    // Uses the server message first, then the hint, then fixed text chosen by isOk.
    message.value = result.message
        .ifBlank { result.hint ?: "" }
        .ifBlank { if (result.isOk) "Промокод активирован!" else "Промокод недействителен" }

    if (result.isOk) {
        onApplied()
    }
}
