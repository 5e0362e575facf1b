package app.core

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import cfd.trafanet.vpn.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The sign-up screen's lambdas (AuthScreenKt), written from their callers: the form's fields and
// consents, the sign-up request, the code's check and resending, the links and the dialog host.

/** How long the code can't be sent again, in seconds ("Отправить повторно (N)"). */
private const val RESEND_SECONDS = 60

/** The fields' slots (Compose's ComposableSingletons of AuthScreenKt): SubscriptionScreen's placeholders, the invitation ID's label and hint. */
object FieldSlots {
    @JvmField val EMAIL_LABEL = slot(SubscriptionScreen.EmailPrompt)
    @JvmField val PASSWORD_LABEL = slot(SubscriptionScreen.NewPasswordPrompt)
    @JvmField val CODE_LABEL = slot(SubscriptionScreen.PlaceholderCode)
    @JvmField val NUMBER_PLACEHOLDER: @Composable () -> Unit = { Text("ID пригласившего") }
    @JvmField val NUMBER_LABEL: @Composable () -> Unit = { Text("Необязательно") }
}

/** A form's error under its field. */
object ErrorText {
    @JvmStatic fun show(text: String, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.compose {
        Text(text, ModifierChain.real(modifier ?: Modifier), color = Color(ThemeColors.negative().toULong()), style = MaterialTheme.typography.bodyMedium)
    }
}

/** "Создать аккаунт" / "Получить код подтверждения": the account is opened; with a code to confirm ([cooldown]) the code stage follows, else [onDone]. */
class SendAction(
    private val scope: TaskScope, private val loading: StateHolder<Any?>, private val error: StateHolder<Any?>, private val context: Context,
    private val cooldown: Boolean, private val onDone: Callback, private val email: StateHolder<Any?>, private val password: StateHolder<Any?>,
    @Suppress("unused") private val policyAccepted: StateHolder<Any?>, @Suppress("unused") private val termsAccepted: StateHolder<Any?>,
    private val numberField: StateHolder<Any?>, private val stage: StateHolder<Any?>, private val resendCount: StateHolder<Any?>,
) : Callback {
    override fun invoke(): Any? {
        loading.value = true
        error.value = null
        return scope.launch {
            val app = context.applicationContext as App
            val result = app.api.register(email.value as String, password.value as String, (numberField.value as String).toIntOrNull())
            loading.value = false
            when {
                !result.success -> error.value = result.message ?: "Не удалось отправить. Проверь интернет."
                cooldown -> {
                    stage.value = "code"
                    resendCount.value = RESEND_SECONDS
                }
                else -> onDone.invoke()
            }
        }
    }
}

/** "Отправить повторно": the code is sent again (the account asked for anew) and the countdown starts over. */
class ResendCode(
    private val scope: TaskScope, private val loading: StateHolder<Any?>, private val error: StateHolder<Any?>, private val context: Context,
    private val email: StateHolder<Any?>, private val password: StateHolder<Any?>, @Suppress("unused") private val policyAccepted: StateHolder<Any?>,
    @Suppress("unused") private val termsAccepted: StateHolder<Any?>, private val resendCount: StateHolder<Any?>,
) : Callback {
    override fun invoke(): Any? {
        loading.value = true
        error.value = null
        return scope.launch {
            val result = (context.applicationContext as App).api.register(email.value as String, password.value as String, null)
            loading.value = false
            if (result.success) resendCount.value = RESEND_SECONDS else error.value = result.message ?: "Не удалось отправить. Проверь интернет."
        }
    }
}

/** "Подтвердить" (and the code's auto-submit): the code is checked (verifyCodeCoroutine). */
class SubmitAction(
    private val scope: TaskScope, private val code: StateHolder<Any?>, private val loading: StateHolder<Any?>, private val error: StateHolder<Any?>,
    private val context: Context, private val onDone: Callback, private val email: StateHolder<Any?>, private val numberField: StateHolder<Any?>,
) : Callback {
    override fun invoke(): Any? {
        loading.value = true
        error.value = null
        return scope.launch { verifyCodeCoroutine(context, { onDone.invoke() }, code, email, numberField, loading, error) }
    }
}

/** A complete code (6 digits) is submitted by itself on the code stage. */
class CodeEffect(
    private val submit: Callback, private val stage: StateHolder<Any?>, private val code: StateHolder<Any?>, private val loading: StateHolder<Any?>,
    @Suppress("unused") continuation: Continuation<*>?,
) : EffectBlock, suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (stage.value == "code" && (code.value as String).length == 6 && loading.value != true) submit.invoke()
    }
}

/** The resend countdown: one second down at each run (the effect is keyed on the count). */
class CountdownEffect(private val resendCount: StateHolder<Any?>, @Suppress("unused") continuation: Continuation<*>?) :
    EffectBlock, suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val left = (resendCount.value as Number).toInt()
        if (left > 0) {
            delay(1000)
            resendCount.value = left - 1
        }
    }
}

/** A tap outside the fields ends the typing: the focus goes and the keyboard hides (see LifecycleRef). */
class LifecycleEffect(private val focus: LifecycleRef, private val keyboard: SavedStateRef, @Suppress("unused") continuation: Continuation<*>?) :
    EffectBlock, suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = scope.detectTapGestures {
        (focus.value as FocusManager).clearFocus()
        (keyboard.value as SoftwareKeyboardController?)?.hide()
    }
}

/** "Изменить email": back to the form (ActionTask kind 5 puts the stage, code, error and countdown back). */
class ChangeEmail(stage: StateHolder<Any?>, code: StateHolder<Any?>, error: StateHolder<Any?>, resendCount: StateHolder<Any?>) : Callback {
    private val reset = ActionTask(stage, code, error, resendCount)

    override fun invoke(): Any? = reset.invoke()
}

/** "Может, …? Нажми, чтобы исправить.": the suggested address replaces the typed one. */
class SuggestionClick(private val suggestion: String, private val email: StateHolder<Any?>, private val error: StateHolder<Any?>, @Suppress("unused") kind: Int) :
    Callback {
    override fun invoke(): Any? {
        email.value = suggestion
        error.value = null
        return Unit
    }
}

/** The consents' links: 3 the privacy policy, 4 the terms of use (see Documents). */
class LinkClick(private val context: Context, private val kind: Int) : Callback {
    override fun invoke(): Any? {
        AuthScreenKt.openUrl(context, Documents.url(if (kind == 3) "privacy" else "terms"))
        return Unit
    }
}

/** The back arrow: back to where the screen was opened from, unless a request is under way. */
class BackClick(private val onBack: Callback, private val loading: StateHolder<Any?>, @Suppress("unused") kind: Int) : Callback {
    override fun invoke(): Any? = if (loading.value == true) Unit else onBack.invoke()
}

/** A field's edit: its text is kept and the error goes; 8 (the ID) and 9 (the code, 6 at most) keep digits only. */
class TextChangeLambda(private val state: StateHolder<Any?>, private val error: StateHolder<Any?>, private val kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        val text = value as String
        state.value = when (kind) {
            8 -> text.filter(Char::isDigit)
            9 -> text.filter(Char::isDigit).take(6)
            else -> text
        }
        error.value = null
        return Unit
    }
}

/** A consent's check box. */
class CheckToggle(private val state: StateHolder<Any?>, @Suppress("unused") kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** The keyboard's actions: 8 (Next on the e-mail) moves to the password, 7 (Done on the code) submits it. */
class ActionLambda(private val kind: Int, private val captured: Any?) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        if (kind == 8) (captured as FocusTarget).requestFocus() else (captured as Function0<*>).invoke()
        return Unit
    }
}

/** The password field's trailing button: shows or hides the password. */
class VisibilityToggle(private val visible: StateHolder<Any?>, @Suppress("unused") kind: Int) : SuspendFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).compose {
            IconButton(onClick = { visible.value = visible.value != true }) {
                Icon(Icons.Filled.Lock, if (visible.value == true) "Скрыть пароль" else "Показать пароль")
            }
        }
        return Unit2.INSTANCE
    }
}

/** The hosted dialog's content: the latest one the host was given. */
class DialogContent(private val content: StateHolder<Any?>, @Suppress("unused") kind: Int) : SuspendFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any? = (content.value as ContentLambda).invoke(composer, changed)
}

/** The hosted dialog is shown while it is in the composition, and dismissed and let go when it leaves. */
class DialogDispose(private val dialog: HostDialog, @Suppress("unused") kind: Int) : ValueCallback {
    override fun invoke(scope: Any?): Any? {
        dialog.show()
        return object : DisposableEffectResult {
            override fun dispose() {
                dialog.dismiss()
                dialog.disposeComposition()
            }
        }
    }
}

/** The hosted dialog takes the host's current dismiss callback, properties and layout direction. */
class DialogUpdate(private val dialog: HostDialog, private val onDismiss: Callback, private val state: HostState?, private val direction: LayoutDir?,
                   @Suppress("unused") kind: Int) : Callback {
    override fun invoke(): Any? = dialog.updateParameters(onDismiss, state, direction)
}

// Recompose AuthScreenKt's composables with the same arguments.

class AgreementUpdater(private val checked: Boolean, private val onChecked: ValueCallback, private val label: String, private val onTap: Callback,
                       private val changed: Int) : SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        AuthScreenKt.agreementCheckbox(checked, onChecked, label, onTap, composer as UiComposer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit2.INSTANCE
    }
}

class AuthContentUpdater(private val onBack: Callback, private val onDone: Callback, private val cooldown: Boolean, private val changed: Int) : SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        AuthScreenKt.authContent(onBack, onDone, cooldown, composer as UiComposer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit2.INSTANCE
    }
}

class HostDialogUpdater(private val onDismiss: Callback, private val state: HostState?, private val content: ContentLambda, private val changed: Int,
                        @Suppress("unused") kind: Int) : SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        AuthScreenKt.hostDialog(onDismiss, state, content, composer as UiComposer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit2.INSTANCE
    }
}

class FooterUpdater(private val modifier: UiModifier, private val content: ContentLambda, private val changed: Int, @Suppress("unused") kind: Int) :
    SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        AuthScreenKt.footerLayout(modifier, content, composer as UiComposer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit2.INSTANCE
    }
}
