/*
 * Builds the main screen's settings entry points. Two buttons open a bottom sheet holding
 * SettingsSheet, whose flags are StateHolders created here. The sheet's rows mostly just flip one
 * of these flags, and most dialogs and sheets below are composed only while their flag is true.
 * Stored settings flow into the holders from the DataStore, and auto-connect first waits for an
 * auth token. A second composable lists the launchable apps for the per-app VPN rule, with a
 * search filter and an include or exclude mode.
 */
package app.core

import android.net.VpnService
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.data.api.BrandingPublicResponse
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The intervals the server list can be fetched anew at, in ms (0: never). */
private val SERVER_UPDATE_INTERVALS = listOf(0, 5 * 60_000, 15 * 60_000, 30 * 60_000, 60 * 60_000)

/**
 * The main screen's settings button and what it opens: SettingsSheet, built with its 39 values
 * from the subscription as loaded, the settings as stored and the states of the dialogs its rows
 * open ("Документы" opens it on its documents page). With auto-connect on, the app connects by
 * itself once the device is logged in, if the VPN consent was given before.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsHost(app: App, activity: MainActivity, subscriptions: SubscriptionViewModel, sub: SubscriptionState) {
    val scope = rememberCoroutineScope()
    // Keyed on the scope, so the controller is rebuilt only when the composition's coroutine scope
    // changes. The settings sheet and the exceptions sheet share this one controller.
    val controller = remember(scope) { VpnController(scope) }
    val settings = app.repository
    var open by remember { mutableStateOf(false) }
    // null shows the sheet's main page and "docs" its documents page; each of the two buttons
    // below sets this before opening the sheet.
    val selectedTab = remember { StateHolder(mutableStateOf<String?>(null)) }
    // Wraps a fresh mutable state in a StateHolder. Each call below sits inside remember, so every
    // holder is created once per composition.
    fun <T> state(value: T) = StateHolder(mutableStateOf(value))
    val serversState = remember { state(false) }
    val autoConnect = remember { state(false) }
    val autoStart = remember { state(false) }
    val autoStartHintDone = remember { state(false) }
    val autoStartHint = remember { state(false) }
    val interval = remember { state(0) }
    val intervalDialog = remember { state(false) }
    val exceptions = remember { state(false) }
    // The account and logout rows open AccountDialogs, the promo row BillingPagesHost, the report row the report sheet, the TV row TvBindingDialog.
    val others = remember { List(5) { state(false) } }
    val billing = remember { BillingPages() }
    val supportBadge = remember { state(0) }
    LaunchedEffect(Unit) { collectSupportBadge(supportBadge) }
    val preferred by settings.preferredProtocol.collectAsState(null)
    // The branding (the news channel) as the start-up last loaded it, read again as a page opens.
    var branding by remember { mutableStateOf<BrandingPublicResponse?>(null) }
    // Keyed on open and the page, so each opening or page switch reads the kept branding again. A
    // failed or null read keeps the last value.
    LaunchedEffect(open, selectedTab.value) { runCatching { Branding.kept(app) }.getOrNull()?.let { branding = it } }

    LaunchedEffect(Unit) {
        // Mirrors the stored settings into the row states for as long as the host is composed. A
        // missing key reads as off, and a missing interval reads as 0.
        app.dataStore.data.collect {
            autoConnect.value = it[AUTO_CONNECT_KEY] ?: false
            autoStart.value = it[AUTO_START_KEY] ?: false
            autoStartHintDone.value = it[AUTO_START_HINT_KEY] ?: false
            interval.value = it[SERVER_UPDATE_INTERVAL_KEY] ?: 0
        }
    }
    LaunchedEffect(Unit) {
        (app.database() as SettingsStore3).authTokenFlow.first { !it.isNullOrBlank() }
        // VpnService.prepare returns null only when consent was already granted, so this never
        // shows the consent screen by itself. A service that is not IDLE is left as it is.
        if (settings.autoConnect.first() && SingBoxService.state.value == ServiceStatus.IDLE && VpnService.prepare(activity) == null) {
            AppTrace.log("автоподключение")
            connectVpn(app, activity)
        }
    }

    Row {
        TextButton(onClick = { selectedTab.value = null; open = true }) { Text("Настройки") }
        TextButton(onClick = { selectedTab.value = "docs"; open = true }) { Text("Документы") }
    }

    val services = sub.services
    // Rebuilt on each recomposition from the current subscription and holders. The arguments are
    // positional, so their order has to match SettingsSheet's parameters.
    val sheet = SettingsSheet(
        services.firstOrNull { it.userServiceId == sub.activeUserServiceId }, null, sub.subscription?.expiresAt, sub.subscription?.state,
        services, preferred ?: sub.subscription?.category, sub.subscription?.mobileLimit, sub.subscription?.mobileUsed,
        sub.subscription?.mobileLimit != null, Action<Unit> { billing.addons.value = true }, null, null,
        Action<Unit> { subscriptions.refresh(force = true) }, selectedTab, Action<Unit> { open = false },
        services.filterNot(ServiceRules::check).map { it.kindOrCategory }.toSet(),
        ObjectFunction { protocol ->
            val service = services.firstOrNull { it.kindOrCategory == protocol }
            // Picks the first service of the chosen protocol; an unknown protocol does nothing.
            // connectVpn runs again only while the tunnel is CONNECTED, so an idle tunnel stays
            // off.
            if (service != null) scope.launch {
                settings.selectService(service.kindOrCategory, service.userServiceId)
                if (SingBoxService.state.value == ServiceStatus.CONNECTED) connectVpn(app, activity)
            }
            Unit2.INSTANCE
        },
        // "Оплатить подписку" asks for the payment screen as a push does.
        serversState, Action<Unit> { activity.paymentRequests.intValue += 1 }, sub.subscription?.shmUserId, supportBadge, activity,
        Action<Unit> { billing.payments.value = true }, controller, app, autoConnect, autoStart, autoStartHintDone,
        branding?.newsChannelUrl, branding?.tgSubscribers, others[0], others[1], others[2], autoStartHint, interval, intervalDialog,
        exceptions, others[3], others[4],
    )
    if (open) {
        ModalBottomSheet(onDismissRequest = { open = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            // Inside the sheet, opening the support chat closes the sheet and bumps the activity's
            // supportRequests counter, just as the pay row bumps paymentRequests.
            CompositionLocalProvider(SupportLocals.openChat() provides Action<Unit> { open = false; activity.supportRequests.intValue += 1 }) {
                sheet.invoke(ColumnContentScope(this), wrappedComposer, 0)
            }
        }
    }

    // The dialog gets serversState as its open flag, so its close and dismiss set this state back
    // to false.
    if (serversState.value) ServicesDialog(subscriptions, sub, serversState)
    BillingPagesHost(activity, billing, others[1], sub, subscriptions)
    if (others[4].value) BugReportComposables.BugReportPopup({ others[4].value = false }, wrappedComposer as ComposerImpl, 0)
    if (intervalDialog.value) {
        AlertDialog(
            onDismissRequest = { intervalDialog.value = false },
            title = slot(SubscriptionScreen.ServerUpdates),
            text = {
                Column {
                    // One button per interval, labelled by formatInterval. Choosing 15 * 60_000
                    // closes the dialog and passes 900000 ms to prefetchCoroutine.
                    SERVER_UPDATE_INTERVALS.forEach { ms ->
                        TextButton(onClick = {
                            intervalDialog.value = false
                            scope.launch { prefetchCoroutine(app, ms) }
                        }) { Text(formatInterval(ms)) }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { intervalDialog.value = false }) { Text("Закрыть") } },
        )
    }
    if (autoStartHint.value) {
        // Remembered while the hint is shown and set from whether the hint was already handled. It
        // is true only if AUTO_START_HINT_KEY was not yet stored as true.
        val resetPending = remember { mutableStateOf(!autoStartHintDone.value) }
        AlertDialog(
            onDismissRequest = { autoStartHint.value = false },
            title = slot(SubscriptionScreen.AllowAutostart),
            text = { Text("Чтобы VPN включался после перезагрузки, разрешите приложению автозапуск в ${DeviceUtils.getManufacturerName()}.") },
            confirmButton = {
                TextButton(onClick = { AutoStartSettingsAction(activity, app, scope, resetPending, autoStartHint) }) { Text("Открыть настройки") }
            },
            dismissButton = { TextButton(onClick = { autoStartHint.value = false }) { Text("Позже") } },
        )
    }
    if (exceptions.value) {
        ModalBottomSheet(onDismissRequest = { exceptions.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            AppExceptions(app, controller)
        }
    }
    AccountDialogs(app, activity, subscriptions, others[0], others[2], supportBadge) { open = false }
    if (others[3].value) TvBindingDialog(app, others[3])
}

/**
 * "Исключения для VPN": the launchable apps, found by a search, each chosen or not; the mode says
 * whether the chosen ones are left out of the tunnel or are the only ones in it.
 */
@Composable
private fun AppExceptions(app: App, controller: VpnController) {
    // Starts as an empty list and is filled once from AppListLoader on the IO dispatcher, so the
    // list is blank while the apps load.
    val apps by produceState(emptyList<AppRow>()) {
        @Suppress("UNCHECKED_CAST")
        value = withContext(Dispatchers.IO) { AppListLoader(app, null).invoke(controller, null) as List<AppRow> }
    }
    val chosen = remember { mutableStateOf(emptySet<String>()) }
    val mode = remember { mutableStateOf("exclude") }
    var search by remember { mutableStateOf("") }
    // Until these reads finish, the chosen set is empty and the mode is "exclude".
    LaunchedEffect(Unit) {
        chosen.value = ExcludedApps.load(app)
        mode.value = AppTokenFetch(app).fetch()
    }
    Column(Modifier.padding(horizontal = 20.dp)) {
        Text("Исключения для VPN")
        Row {
            // A chip sets the mode on screen at once, then runs the matching stored sync in the
            // controller's scope.
            FilterChip(mode.value == "exclude", { mode.value = "exclude"; controller.launch { ExcludeListSync(app)() } }, { Text("Без выбранных") })
            FilterChip(mode.value == "include", { mode.value = "include"; controller.launch { includeRequest(app) } }, { Text("Только выбранные") },
                Modifier.padding(start = 8.dp))
        }
        OutlinedTextField(search, { search = it }, Modifier.fillMaxWidth(), placeholder = slot(SubscriptionScreen.SearchPrompt))
        // A blank search shows every app. Otherwise the trimmed text is matched case-insensitively
        // inside the label, so " cam" keeps "Camera".
        val shown = apps.filter { search.isBlank() || it.label.contains(search.trim(), ignoreCase = true) }
        LazyColumn(Modifier.fillMaxWidth().height(420.dp)) {
            items(shown.size) { index -> SessionItemContent(shown, controller, app, chosen, chosen).invoke(this, index, wrappedComposer, 0) }
        }
    }
}
