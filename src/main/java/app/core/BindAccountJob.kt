package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindAccountJob(private val context: Context, private val onSuccess: Action<*>, private val accountInput: MutableState<String>, private val passwordInput: MutableState<String>, private val loadingState: MutableState<Boolean>, private val errorState: MutableState<String?>) {

  suspend operator fun invoke() {
    val app = context.applicationContext as App
    val outcome =
      try {
        val api = app.api
        // Only the account is trimmed; the password is sent exactly as typed.
        val username = accountInput.value.trim()
        val password = passwordInput.value
        withContext(Dispatchers.IO) { LoginAction(api, username, password)() }
      } catch (_: Throwable) {
        null
      }
    // any failure while binding counts as a rejected login without a message
    val (ok, error) = outcome ?: Pair(false, null)
    // Loading is cleared on both outcomes, before the toast or error appears, so the form never
    // stays busy.
    loadingState.value = false
    if (ok) {
      Toast.makeText(context, "Аккаунт привязан. Загружаем подписку…", Toast.LENGTH_SHORT)
        .show()
      onSuccess.invoke()
    } else {
      errorState.value = error ?: "Неверный логин или пароль. Проверьте данные."
    }
  }
}
