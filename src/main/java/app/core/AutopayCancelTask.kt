/*
 * Cancels autopay through the app API and reports the outcome in a long toast. The busy and
 * loading flags clear once the call ends, whether or not it threw, and the linked flag clears only
 * when at least one card was removed.
 */
package app.core

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.AutopayCancelResponse

class AutopayCancelTask(
    private val context: Context,
    private val app: App,
    private val busyFlag: MutableState<Boolean>,
    private val loadingFlag: MutableState<Boolean>,
    private val linkedFlag: MutableState<Boolean>
) {
    suspend fun run() {
        // runCatching turns a thrown error into a failure result, so the flags and the toast still
        // update, and an ApiRequestException's hint is preferred as the message when it has one.
        runCatching { app.api.cancelAutopay() }.also {
            busyFlag.value = false
            loadingFlag.value = false
        }.fold(
            onSuccess = { response: AutopayCancelResponse ->
                if (response.deleted > 0) {
                    linkedFlag.value = false
                    "Отвязано: ${response.deleted}"
                } else {
                    "Привязанных карт нет"
                }
            },
            onFailure = { throwable ->
                val message = (throwable as? ApiRequestException)?.error
                    ?.hint
                    ?: "Не удалось: ${throwable.message ?: throwable.javaClass.simpleName}"
                message
            }
        ).also { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
    }
}
