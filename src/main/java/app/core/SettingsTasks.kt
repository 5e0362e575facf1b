package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.UserService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The settings sheet's actions and the steps its rows run (SettingsSheet, AutoStartSettingsAction,
// the per-app list's fragments), written from their callers.

/** Opens a link in the browser; a link nothing can open is let go. */
fun openLink(context: Context, url: String) {
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/**
 * The sheet's clicks that only set a state of the sheet or its host: 14 goes back to the main
 * page, 18, 19 and 20 open the account, device and help pages, the others show what their state
 * stands for (a dialog or sheet of the host).
 */
class SheetActions(private val state: MutableState<Any?>, private val kind: Int) : Action<Unit> {
    override fun invoke() {
        state.value = when (kind) {
            14 -> null
            18 -> "account"
            19 -> "device"
            20 -> "help"
            else -> true
        }
    }
}

/** A click that shows what its state stands for (kind 27: the confirmation to unlink the card). */
class StateAction(private val state: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : Action<Unit> {
    override fun invoke() {
        state.value = true
    }
}

/** A click that hands on to the host's callback (close, pay, payments, support chat). */
open class CallbackAction(private val callback: Function0<*>, @Suppress("unused") private val kind: Int) : Action<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}

class ForwardingAction(callback: Function0<*>, kind: Int) : CallbackAction(callback, kind)

/** A click with a value: 8 opens the news channel, 9 chooses a protocol, 10 asks for the subscription anew. */
class BoundAction(private val target: Any, private val kind: Int, private val value: Any?) : Action<Unit> {
    override fun invoke() {
        when (kind) {
            8 -> openLink(target as Context, value as String)
            9 -> (target as ObjectFunction).invoke(value)
            else -> (target as Function0<*>).invoke()
        }
    }
}

/** The service's documents: they are on the site the app's backend setting names. */
object Documents {
    fun url(page: String) = (BackendResolver.cachedUrls.get().firstOrNull() ?: "https://app.vpn-service.example").trimEnd('/') + "/" + page
}

/** 0 and 1 open the privacy policy and the terms of use; 2 asks the system to let the app run in the background. */
class ContextAction(private val context: Context, private val kind: Int) : Action<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> openLink(context, Documents.url("privacy"))
            1 -> openLink(context, Documents.url("terms"))
            else -> runCatching {
                context.startActivity(
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }.onFailure {
                runCatching { context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }
        }
    }
}

/** "Ваш ID для приглашений": the ID goes to the clipboard. */
class CopyIdAction(private val clipboard: ClipboardAccess, private val userId: Int, private val context: Context, @Suppress("unused") private val kind: Int) :
    Action<Unit> {
    override fun invoke() {
        clipboard.setText(userId.toString())
        Toast.makeText(context, "ID скопирован", Toast.LENGTH_SHORT).show()
    }
}

/** "Автоподключение": the setting is turned over; the row's state follows the store. */
class AutoConnectToggle(private val scope: CoroutineScope, private val app: App, private val enabled: MutableState<Boolean>, @Suppress("unused") private val kind: Int) :
    Action<Unit> {
    override fun invoke() {
        val turnOn = !enabled.value
        scope.launch { app.dataStore.edit { it[AUTO_CONNECT_KEY] = turnOn } }
    }
}

/** "Автозапуск при включении" (toggleAutoStart). */
class AutoStartToggle(
    private val scope: CoroutineScope,
    private val enabled: MutableState<Boolean>,
    private val app: App,
    private val hintShown: MutableState<Boolean>,
    private val showHint: MutableState<Boolean>,
) : Action<Unit> {
    override fun invoke() = toggleAutoStart(scope, enabled, app, hintShown, showHint)
}

/** Keeps whether the VPN comes up after the device boots (read by the boot receiver). */
class AutoStartUpdate(private val app: App, private val enabled: Boolean, @Suppress("unused") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.dataStore.edit { it[AUTO_START_KEY] = enabled }
    }
}

/** The vendor's autostart screen was opened: its hint is not shown again. */
class AutoStartReset(private val app: App, @Suppress("unused") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.dataStore.edit { it[AUTO_START_HINT_KEY] = true }
    }
}

/** "Связать с ТВ": the TV's code is confirmed with the server (TvBindTask); the outcome goes to [statusText]. */
class TvBindingSheetAction(
    private val app: App,
    private val pairCode: MutableState<String?>,
    private val statusText: MutableState<String?>,
    private val inProgress: MutableState<Boolean>,
    @Suppress("unused") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        with(TvBindTask(app, mutableStateOf<Any?>(DragState(DragState.Pairing(pairCode.value.orEmpty()))), statusText, inProgress)) { scope.invoke() }
}

/** Keeps how often the server list is fetched anew by itself (ms). */
class StoreUpdate(private val delayMs: Int, @Suppress("unused") continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SERVER_UPDATE_INTERVAL_KEY] = delayMs
    }
}

/** Keeps the per-app list's mode ("include" or "exclude"). */
open class KeyEditBlock(private val mode: String, @Suppress("unused") continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[APP_MODE_KEY] = mode
    }
}

class RequestPayload(mode: String, continuation: Continuation<*>?) : KeyEditBlock(mode, continuation)

/** The apps of the per-app list by their names, whatever the case (kind 7, the only one used). */
class LabelSelector(@Suppress("unused") private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?) = (first as AppRow).label.compareTo((second as AppRow).label, ignoreCase = true)
}

/** What the settings sheet asks of a subscription. */
object SubscriptionChecks {
    @JvmStatic fun isActive(service: UserService) = !ServiceRules.check(service)

    @JvmStatic fun hasEntries(list: List<*>?) = !list.isNullOrEmpty()
}

/** The end of a subscription as the sheet shows it ("до 2026-01-31"); none gives an empty text. */
object DateFormats {
    @JvmStatic fun format(date: String?) = date?.takeIf { it.isNotBlank() }?.let { "до " + it.substringBefore('T') }.orEmpty()
}

/** The support chat's opening, which SettingsHost provides to the sheet (none: nothing opens). */
object SupportLocals {
    private val openChat = staticCompositionLocalOf<Action<*>> { Action<Unit> { } }

    @JvmStatic fun openChat() = openChat
}
