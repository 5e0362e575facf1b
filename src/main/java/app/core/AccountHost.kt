package app.core

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.data.api.BrandingPublicResponse
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// Where the account's screens are opened (no first-commit file holds their hosts): the sign-up
// screen (AuthScreenKt.authContent), the login dialog with its password recovery, the logout's
// confirmation, and a session the server no longer knows (StateResetLambda).

/** Whether the sign-up screen is open, shared by the main screen and the settings sheet's account page. */
class AccountScreens : ViewModel() {
    val signUp = mutableStateOf(false)
}

/**
 * Each new session after the first (a new device login after a logout or an expired session, a
 * login link's account): its token or account, once it differs from the last one.
 */
fun App.sessionChanges(): Flow<Unit> {
    var last: Pair<String, Int?>? = null
    return dataStore.data.map { it[AUTH_TOKEN_KEY] to it[SHM_USER_ID_KEY] }.distinctUntilChanged()
        .filter { (token, user) -> !token.isNullOrBlank() && (token to user).let { now -> (last != null && last != now).also { last = now } } }
        .map { }
}

/**
 * The main screen's part: the sign-up screen (opened from the login dialog, or by itself on a new
 * device when the branding asks for an e-mail at sign-up), and the login again after the server
 * no longer knows the session.
 */
@Composable
fun AccountHost(app: App, activity: MainActivity, subscriptions: SubscriptionViewModel, sub: SubscriptionState) {
    val screens = remember { ViewModelProvider(activity)[AccountScreens::class.java] }
    var branding by remember { mutableStateOf<BrandingPublicResponse?>(null) }
    LaunchedEffect(Unit) { branding = runCatching { Branding.kept(app) ?: Branding.load(app) }.getOrNull() }
    val asked = remember { mutableStateOf(false) }
    if (branding?.requireEmailOnSignup == true && !sub.isLoading && sub.subscription == null && !asked.value) {
        asked.value = true
        screens.signUp.value = true
    }
    if (screens.signUp.value) {
        Dialog(onDismissRequest = { screens.signUp.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            AuthScreenKt.authContent(
                Callback { screens.signUp.value = false },
                Callback {
                    screens.signUp.value = false
                    Toast.makeText(activity, "Аккаунт создан. Загружаем подписку…", Toast.LENGTH_SHORT).show()
                    subscriptions.refresh(force = true)
                },
                branding?.requireEmailConfirmation ?: true,
                wrappedComposer as UiComposer, 0,
            )
        }
    }

    // The flag and the device's token go (StateResetLambda), then the device logs in again.
    val reloading = remember { mutableStateOf(false) }
    LaunchedEffect(sub.sessionExpired) {
        if (sub.sessionExpired) {
            StateResetLambda(subscriptions, true, app, mutableStateOf(sub), reloading)()
            app.api.refresh(false)
        }
    }
    if (reloading.value && !sub.isLoading) reloading.value = false
    if (reloading.value) Text("Сессия истекла, входим снова…")
}

/**
 * The settings sheet's account page's dialogs: "Войти в другой аккаунт" ([login]) and "Выход"
 * ([logout]); [closeSheet] closes the sheet when the account changes.
 */
@Composable
fun AccountDialogs(app: App, activity: MainActivity, subscriptions: SubscriptionViewModel, login: MutableState<Boolean>, logout: MutableState<Boolean>,
                   badge: StateHolder<Int>, closeSheet: () -> Unit) {
    val screens = remember { ViewModelProvider(activity)[AccountScreens::class.java] }
    if (login.value == true) LoginDialog(activity, subscriptions, { login.value = false }) {
        login.value = false
        closeSheet()
        screens.signUp.value = true
    }
    if (logout.value == true) {
        AlertDialog(
            onDismissRequest = { logout.value = false },
            title = slot(SubscriptionScreen.ExitAccountConfirm),
            text = slot(SubscriptionScreen.SubscriptionRemainsNotice),
            confirmButton = {
                TextButton(onClick = {
                    val scope = VpnController(app.appScope)
                    val close = Action<Unit> {
                        logout.value = false
                        closeSheet()
                    }
                    val vpn = SingBoxService.state.value
                    // A running VPN is stopped first (kind 1); else the screen's counter goes back (kind 6). Either way the stores are wiped.
                    if (vpn != ServiceStatus.IDLE) {
                        val stop = ServiceController { activity.startService(Intent(activity, SingBoxService::class.java).setAction(SingBoxService.ACTION_DISCONNECT)) }
                        ActionTask(stop, scope, mutableStateOf<Any?>(vpn), app).invoke()
                        close.invoke()
                    } else {
                        ActionTask(app, scope, close, MutableIntHolder { badge.value = it }).invoke()
                    }
                }) { Text("Выйти") }
            },
            dismissButton = { TextButton(onClick = { logout.value = false }) { Text("Отмена") } },
        )
    }
}

/**
 * "Войти в аккаунт": the login and password (BindAccountJob), or the password's recovery: a code
 * by e-mail (EmailCodeRequest), then the new password with it (changePassword), which logs in.
 */
@Composable
private fun LoginDialog(activity: MainActivity, subscriptions: SubscriptionViewModel, onClose: () -> Unit, onSignUp: () -> Unit) {
    val scope = rememberCoroutineScope()
    fun <T> state(value: T) = StateHolder(mutableStateOf(value))
    val login = remember { state("") }
    val password = remember { state("") }
    val busy = remember { state(false) }
    val error = remember { state<String?>(null) }
    // Recovery: null (the login form), "email" (the e-mail for the code), then "code".
    val recovery = remember { state<Any?>(null) }
    val code = remember { state("") }
    val newPassword = remember { state("") }
    val status = remember { state<String?>(null) }
    val loggedIn = { subscriptions.refresh(force = true) }

    AlertDialog(
        onDismissRequest = onClose,
        title = slot(SubscriptionScreen.LoginAccount),
        text = {
            Column {
                when (recovery.value) {
                    null -> {
                        Field(login, error, slot(SubscriptionScreen.EmailPrompt))
                        Field(password, error, { Text("Пароль") }, hidden = true)
                    }
                    "email" -> Field(login, error, slot(SubscriptionScreen.EmailPrompt))
                    else -> {
                        Field(code, error, slot(SubscriptionScreen.PlaceholderCode))
                        Field(newPassword, error, slot(SubscriptionScreen.NewPasswordPrompt), hidden = true)
                    }
                }
                status.value?.let { Text(it) }
                error.value?.let { Text(it, color = Color(ThemeColors.negative().toULong()), style = MaterialTheme.typography.bodyMedium) }
                if (recovery.value == null) {
                    TextButton(onClick = { recovery.value = "email"; error.value = null }) { Text("Забыли пароль?") }
                    TextButton(onClick = onSignUp) { Text("Создать аккаунт") }
                }
            }
        },
        confirmButton = {
            when (recovery.value) {
                null -> TextButton(enabled = busy.value != true, onClick = {
                    busy.value = true
                    scope.launch { BindAccountJob(activity, Action<Unit> { onClose(); loggedIn() }, login, password, busy, error)() }
                }) { AuthButtonContent(busy, 10).invoke(this, wrappedComposer, 0) }
                "email" -> TextButton(enabled = busy.value != true, onClick = {
                    busy.value = true
                    @Suppress("UNCHECKED_CAST")
                    scope.launch { EmailCodeRequest(activity, login as StateHolder<Any?>, busy as StateHolder<Any?>, recovery, error as StateHolder<Any?>)() }
                }) { AuthButtonContent(busy, 2).invoke(this, wrappedComposer, 0) }
                else -> TextButton(enabled = busy.value != true, onClick = {
                    busy.value = true
                    @Suppress("UNCHECKED_CAST")
                    scope.launch {
                        changePassword(activity, loggedIn, onClose, login as StateHolder<String?>, code as StateHolder<String?>, newPassword as StateHolder<String?>,
                            busy, error, status)
                    }
                }) { AuthButtonContent(busy, 3).invoke(this, wrappedComposer, 0) }
            }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Отмена") } },
    )
}

@Composable
private fun Field(value: StateHolder<String>, error: StateHolder<String?>, placeholder: @Composable () -> Unit, hidden: Boolean = false) = OutlinedTextField(
    value.value, { value.value = it; error.value = null }, Modifier.fillMaxWidth(), placeholder = placeholder, singleLine = true,
    visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
)
