/*
 * Asks for an email code for the address in emailState, running the call on the IO dispatcher. It
 * then clears the sending flag and either moves to the code step with a long toast or sets an
 * error message.
 */
package app.core

import cfd.trafanet.vpn.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmailCodeRequest(
    private val context: android.content.Context,
    private val emailState: StateHolder<Any?>,
    private val sendingState: StateHolder<Any?>,
    private val codeState: StateHolder<Any?>,
    private val errorState: StateHolder<Any?>,
) {
    suspend operator fun invoke() {
        val app = context.applicationContext as App
        // emailState must hold a String and the call must yield a Boolean, or the casts throw.
        val ok = withContext(
            Dispatchers.IO,
            EmailCodeCall(app.api, emailState.value as String, null)
        ) as Boolean
        sendingState.value = false
        if (ok) {
            codeState.value = "code"
            android.widget.Toast.makeText(
                context,
                "Если email привязан — код отправлен. Проверь почту.",
                android.widget.Toast.LENGTH_LONG
            ).show()
        } else {
            errorState.value = "Не удалось отправить. Проверь интернет."
        }
    }
}
