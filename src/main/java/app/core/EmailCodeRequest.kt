package app.core

import cfd.trafanet.vpn.App

class EmailCodeRequest(
    private val context: android.content.Context,
    private val emailState: StateHolder,
    private val sendingState: StateHolder,
    private val codeState: StateHolder,
    private val errorState: StateHolder,
) {
    suspend operator fun invoke() {
        val app = context.applicationContext as App
        // The network call runs on the io dispatcher, and its result must be a Boolean.
        val ok = ContextSwitch.runIn(
            BackgroundDispatchers.io,
            EmailCodeCall(app.api, emailState.value as String, null)
        ) as Boolean
        // The sending flag is cleared once the call returns, whichever way it went.
        sendingState.value = false
        if (ok) {
            codeState.value = "code"
            // The message does not confirm the email is linked, only that the request succeeded.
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
