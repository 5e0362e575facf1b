package app.core

import android.content.Context
import android.widget.Toast
import cfd.trafanet.vpn.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Сохранение нового пароля → при успехе — авто-вход по новому паролю.
 */
suspend fun changePassword(
    context: Context,
    onSuccess: () -> Unit,
    onFinish: () -> Unit,
    login: StateHolder<String?>,
    oldPassword: StateHolder<String?>,
    newPassword: StateHolder<String?>,
    loading: StateHolder<Boolean>,
    errorText: StateHolder<String?>,
    statusText: StateHolder<String?>,
) {
    val app = context.applicationContext as App
    val api = app.getApi()
    // Read once on the calling thread, so the IO block uses these copies and not later state
    // changes.
    val loginValue = login.value
    val oldValue = oldPassword.value
    val newValue = newPassword.value
    val changeResult = withContext(Dispatchers.IO) {
        api.changePassword(
                login = loginValue,
                token = oldValue,
                newToken = newValue,
            )
    }
    // On failure, loading is cleared and the status text is left as it was.
    if (!changeResult.success) {
        loading.value = false
        errorText.value = changeResult.message ?: "Код не подошёл."
        return
    }
    // Пароль уже сохранён — авто-вход тем самым, новым паролем.
    statusText.value = "Пароль обновлён, входим…"
    // Uses the copies read before the change call, so the login uses the password just saved.
    val loginResult = withContext(Dispatchers.IO) {
        api.login(login = loginValue, token = newValue)
    }
    // Cleared before branching, so loading ends whether the login succeeds or fails.
    loading.value = false
    if (loginResult.success) {
        Toast.makeText(context, "Готово! Открываем подписку.", Toast.LENGTH_SHORT).show()
        // onSuccess runs before onFinish; neither runs if the login fails.
        onSuccess()
        onFinish()
    } else {
        // Смена прошла, но вход не вышел — показываем понятную ошибку.
        statusText.value = null
        errorText.value = "Пароль сменён, но войти не вышло. Попробуй вручную через «Войти в свой аккаунт»."
    }
}
