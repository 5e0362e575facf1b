/*
 * Hosts the payment UI that is opened from outside. PaymentHost opens the payment sheet on an app
 * request or when renewal is required. BillingPagesHost shows the payments page, the promo dialog
 * and the add-on offer, each driven by its own MutableState<Boolean> flag, which the page itself
 * clears on dismiss. A completed payment, an applied code or a paid add-on each lead to
 * subscriptions.refresh(force = true). Colours reach Compose through color, which rewraps
 * ThemeColors' packed longs.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.data.api.PaymentItem
import kotlinx.coroutines.launch

/**
 * The payment sheet (VpnScreenComponents.paymentSheet with BillingSheet's payment body): it opens
 * when the app asks for the payment (MainActivity.paymentRequests: the settings' "Оплатить
 * подписку", a push's openPayment) and when the subscription ran out under a running VPN
 * (renewalRequired). A payment it sees done renews the subscription on the main screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentHost(activity: MainActivity, subscriptions: SubscriptionViewModel, sub: SubscriptionState) {
    // The flag starts false. Either effect below sets it, and only the sheet's close action clears
    // it.
    val open = remember { mutableStateOf(false) }
    // Reading intValue here makes this composable recompose on each new request. INITIAL_VALUE
    // means no request yet, so the first composition leaves the sheet closed.
    val requests = activity.paymentRequests.intValue
    // The effect restarts only when the value differs from the last one seen.
    LaunchedEffect(requests) { if (requests != MainActivity.INITIAL_VALUE) open.value = true }
    // This effect only opens the sheet. When renewalRequired turns false, a sheet that is already
    // open stays open.
    LaunchedEffect(sub.renewalRequired) { if (sub.renewalRequired) open.value = true }
    // Both effects come before this return, so they keep listening while the sheet is closed.
    // Nothing below is composed until open is true.
    if (!open.value) return
    // With the default key, the provider returns the activity's single PaymentViewModel. Closing
    // and reopening the sheet therefore gets the same instance with its state intact.
    val model = remember { ViewModelProvider(activity)[PaymentViewModel::class.java] }
    val state by model.uiState.collectAsState()
    LaunchedEffect(state.paymentComplete) { if (state.paymentComplete) subscriptions.refresh(force = true) }
    // The close action only clears the flag. The model is not reset, so the next opening shows the
    // state it had.
    VpnScreenComponents.paymentSheet(rememberModalBottomSheetState(skipPartiallyExpanded = true), Action<Unit> { open.value = false }, model, wrappedComposer, 0)
}

/** What the settings sheet's payment rows open: the payments page ("Платежи") and the mobile traffic's offer. */
class BillingPages {
    /**
     * When true, BillingPagesHost composes the payments page, and that page sets the flag back to
     * false on dismiss.
     */
    val payments = mutableStateOf(false)
    val addons = mutableStateOf(false)
}

/** The settings sheet's payment pages and its promo code dialog (the sheet's own promo state); what they change renews the subscription. */
@Composable
fun BillingPagesHost(activity: MainActivity, pages: BillingPages, promo: MutableState<Boolean>, sub: SubscriptionState, subscriptions: SubscriptionViewModel) {
    // The cast throws if the application context is not an App.
    val app = activity.applicationContext as App
    // Each flag is checked on its own, so more than one of these pages can be shown at the same
    // time.
    if (pages.payments.value) PaymentsPage(app, pages.payments)
    if (promo.value) PromoDialog(app, promo) { subscriptions.refresh(force = true) }
    // A null service id is passed on as it is. AddonOffer then disables every add-on button.
    if (pages.addons.value) AddonOffer(activity, sub.activeUserServiceId, pages.addons) { subscriptions.refresh(force = true) }
}

/**
 * "Платежи": the payments made (PaymentsLoader; AuthButtonContent's caption while there are none)
 * and, while autopay is on, the row that unlinks the card after a confirmation (AutopayCancelTask).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaymentsPage(app: App, open: MutableState<Boolean>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val payments = remember { mutableStateOf(emptyList<PaymentItem>()) }
    val autopay = remember { mutableStateOf(false) }
    val confirming = remember { mutableStateOf(false) }
    val unlinking = remember { mutableStateOf(false) }
    // This object computes each row's key. Its result is cast to Int, so the cast throws if it is
    // anything else.
    val key = remember { TaggedLambda(18) }
    // The Unit key makes the load run once each time the page enters composition, so every opening
    // asks for the data again.
    LaunchedEffect(Unit) { PaymentsLoader(loading, error, app, payments, autopay).load() }
    ModalBottomSheet(onDismissRequest = { open.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        LazyColumn(Modifier.padding(horizontal = 20.dp)) {
            item { Text("Платежи", color = color(ThemeColors.textPrimary())) }
            if (autopay.value) item { AuthButtonContent(confirming, 6).invoke(this, wrappedComposer, 0) }
            // The caption appears only after loading has ended with an empty list, and it receives
            // the error state to show.
            if (!loading.value && payments.value.isEmpty()) item { AuthButtonContent(error, 5).invoke(this, wrappedComposer, 0) }
            items(payments.value, key = { key.invoke(it) as Int }) { item ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(item.description ?: "Платёж", color = color(ThemeColors.textPrimary()))
                        // Only the part before the first T is kept, so a date-time keeps its date.
                        // A value without a T stays whole, and null becomes empty.
                        Text(item.date.orEmpty().substringBefore('T'), color = color(ThemeColors.secondaryText()))
                    }
                    Text(FormatUtils.formatBalance(item.amount), color = color(ThemeColors.textPrimary()))
                }
            }
        }
    }
    if (confirming.value) {
        // Confirming sets unlinking first, which disables the button before the task starts.
        // AutopayCancelTask receives the confirming, unlinking and autopay states so it can update
        // them.
        AlertDialog(
            onDismissRequest = { confirming.value = false },
            title = slot(SubscriptionScreen.UnlinkCardConfirm),
            text = slot(SubscriptionScreen.LinkedCardNotice),
            confirmButton = {
                TextButton(onClick = {
                    unlinking.value = true
                    scope.launch { AutopayCancelTask(context, app, confirming, unlinking, autopay).run() }
                }, enabled = !unlinking.value) { AuthButtonContent(unlinking, 4).invoke(this, wrappedComposer, 0) }
            },
            dismissButton = { TextButton(onClick = { confirming.value = false }) { Text("Отмена") } },
        )
    }
}

/** "Промокод": the code is checked (PromoCodeApplier, with its second try) and the answer shown under it. */
@Composable
private fun PromoDialog(app: App, open: MutableState<Boolean>, onApplied: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val code = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val valid = remember { mutableStateOf(false) }
    val activated = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    // Confirming sets loading before the launch. The button stays disabled while loading or while
    // the code is blank, so one code is checked at a time.
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = slot(SubscriptionScreen.PromoCodePrompt),
        text = {
            Column {
                OutlinedTextField(code.value, { code.value = it }, placeholder = slot(SubscriptionScreen.PromoCodeTitle), singleLine = true)
                // An empty message hides the line. Otherwise valid picks the accent colour and an
                // invalid result gets the negative colour.
                if (message.value.isNotEmpty()) Text(message.value, color = color(if (valid.value) ThemeColors.accent() else ThemeColors.negative()))
            }
        },
        confirmButton = {
            TextButton(onClick = {
                loading.value = true
                scope.launch { PromoCodeApplier(context, onApplied, code, loading, valid, activated, message) }
            }, enabled = !loading.value && code.value.isNotBlank()) { AuthButtonContent(loading, 7).invoke(this, wrappedComposer, 0) }
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text("Закрыть") } },
    )
}

/**
 * The mobile traffic's offer: the catalogue's add-ons, each paid for the mobile service in use
 * (PaymentStarter with the service as the payment's target) from the balance or on its payment page.
 */
@Composable
private fun AddonOffer(activity: MainActivity, target: Int?, open: MutableState<Boolean>, onPaid: () -> Unit) {
    // The "addons" key gives a PaymentViewModel separate from the one PaymentHost uses. Add-on
    // payments therefore never change the payment sheet's state.
    val model = remember { ViewModelProvider(activity)["addons", PaymentViewModel::class.java] }
    val state by model.uiState.collectAsState()
    LaunchedEffect(state.paymentComplete) { if (state.paymentComplete) onPaid() }
    // Both dismissing the dialog and the "Закрыть" button reset the payment before clearing the
    // flag, so a reopened offer starts fresh.
    val close = { model.resetPayment(); open.value = false }
    AlertDialog(
        onDismissRequest = close,
        title = { Text("Мобильный трафик") },
        text = {
            Column {
                // Each add-on's payment starts from a copy of the current uiState with the target
                // service set in it. The payment is launched in viewModelScope, so it outlives
                // this dialog.
                state.addons.forEach { addon ->
                    TextButton(onClick = {
                        model.viewModelScope.launch { PaymentStarter(model, model.uiState.value.copy(targetUserServiceId = target), addon.serviceId, activity).run() }
                    }, enabled = target != null && !state.isLoading) { Text(addon.name + " · " + FormatUtils.formatPrice(addon.cost)) }
                }
                // errorMessage is the error if there is one, else the status text. When both are
                // null, no line is shown.
                state.errorMessage?.let { Text(it, color = color(ThemeColors.secondaryText())) }
            }
        },
        confirmButton = { TextButton(onClick = close) { Text("Закрыть") } },
    )
}

/**
 * toULong keeps the bits unchanged, so a packed colour long is handed to Color as the same 64-bit
 * value.
 */
private fun color(value: Long) = Color(value.toULong())
