/*
 * Runs a login with the trimmed account name and the unchanged password on the IO dispatcher, then
 * updates Compose state. Loading is cleared whatever the outcome. On success it shows a toast and
 * runs onSuccess. Otherwise errorState gets the returned message, or a default wrong-credentials
 * text.
 */
package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindAccountJob(private val context: Context, private val onSuccess: Action<*>, private val accountInput: MutableState<String>, private val passwordInput: MutableState<String>, private val loadingState: MutableState<Boolean>, private val errorState: MutableState<String?>) {

  suspend operator fun invoke() {
    val app = context.applicationContext as App
    val outcome =
      try {
        val api = app.api
        val username = accountInput.value.trim()
        val password = passwordInput.value
        withContext(Dispatchers.IO) { LoginAction(api, username, password)() }
      } catch (e: CancellationException) {
        throw e
      } catch (_: Throwable) {
        Pair(false, "Не удалось связаться с сервером. Попробуйте ещё раз.")
      }
    // a failure while binding is reported as a connection problem, not as wrong credentials
    val (ok, error) = outcome
    loadingState.value = false
    if (ok) {
      Toast.makeText(context, "Аккаунт привязан. Загружаем подписку…", Toast.LENGTH_SHORT)
        .show()
      onSuccess.invoke()
    } else {
      // A failed login that carries no message is shown as wrong credentials.
      errorState.value = error ?: "Неверный логин или пароль. Проверьте данные."
    }
  }
}
