/*
 * Holds the subscription screen's state in uiState and keeps it filled from the API. Each refresh,
 * each reload and each VPN connection starts a load coroutine in viewModelScope that retries until
 * a response arrives. The load then copies the response fields into the state. For an expired
 * account with no active service, it also asks SingBoxService to disconnect. A session change
 * forces a fresh load, a 401 marks the session expired while retrying goes on, and errorMessageFor
 * turns server error codes into text for the user.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.SubscriptionResponse
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionViewModel(app: Application) : AndroidViewModel(app) {
    private val vpnApp = app as App
    /**
     * Starts with isLoading true and empty service lists, so the screen shows loading until the
     * first load from init succeeds.
     */
    val uiState = MutableStateFlow(
        SubscriptionState(true, null, null, null, null, emptyList(), emptyList(), false, null, null, false)
    )
    private val actions: StateFlow<SubscriptionState> = uiState.asStateFlow()

    val application: App @JvmName("vpnApplication") get() = vpnApp

    init {
        refresh(force = false)
        viewModelScope.launch { observeUpdates() }
        viewModelScope.launch { vpnApp.sessionChanges().collect { refresh(force = true) } }
    }

    fun getActions(): StateFlow<SubscriptionState> = actions

    // The names the TV's subscription step (SubscriptionJob) gives these.
    val _uiState: MutableStateFlow<SubscriptionState> get() = uiState
    val appContainer: App get() = vpnApp
    fun SubscriptionResponse.hasKnownSubscriptionForUi() = hasSubscriptionData(this)
    fun disconnectVpnIfSubscriptionExpired(me: SubscriptionResponse) = disconnectIfExpired(this, me)

    fun reloadSubscription() {
        viewModelScope.launch { reload() }
    }

    fun clearError() {
        (SingBoxService._lastError as MutableStateFlow<String?>).value = null
        refresh(force = true)
    }

    fun refresh(
        force: Boolean = false
    ) {
        // Each call launches its own load, so several can run at once, and the last one to succeed
        // writes the state.
        viewModelScope.launch { load(false, force) }
    }

    /** Each time the VPN comes up, the subscription is checked again, so an expired one stops it. */
    private suspend fun observeUpdates() {
        SingBoxService.state.collect { if (it == ServiceStatus.CONNECTED) load(silent = true, force = true) }
    }

    /** On demand: what is pending on the account is settled first, then the subscription is fetched anew. */
    private suspend fun reload() {
        with(RefreshTask2(this)) { coroutineScope { invoke() } }
        load(silent = false, force = true)
    }

    /** Fetches the subscription, retrying after 1.5, 3, 6, 12 and then every 15 s until it is loaded. */
    private suspend fun load(silent: Boolean, force: Boolean) {
        if (!silent) uiState.value = uiState.value.copy(isLoading = true)
        var delayMs = 1500L
        while (true) {
            // Any failure leads only to another try. The loop ends on a non-null response, or when
            // delay throws because viewModelScope was cancelled.
            val fetched = runCatching { vpnApp.api.fetchSubscription(fresh = force) }
            val me = fetched.getOrNull()
            // The server no longer knows the session, even after a new login: the screen starts one anew (StateResetLambda).
            if ((fetched.exceptionOrNull() as? HttpException)?.code == 401) uiState.value = uiState.value.copy(sessionExpired = true)
            if (me != null) {
                // Runs before the state update, so renewalRequired is true only when a stop was
                // requested in this pass.
                val expired = disconnectIfExpired(this, me)
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    subscription = me.takeIf { hasSubscriptionData(it) },
                    services = me.services,
                    timeLeft = me.expiresAt?.let { FormatUtils.formatTimeLeft(it) },
                    activeUserServiceId = me.activeUserServiceId,
                    renewalRequired = expired,
                )
                return
            }
            delay(delayMs)
            delayMs = (delayMs * 2).coerceAtMost(15_000L)
        }
    }

    /**
     * Returns true only when the state is "expired", no service reports ACTIVE and the VPN is not
     * IDLE; for example, an expired account with one ACTIVE service returns false. A failing
     * startService is swallowed and still counts as triggered.
     */
    fun disconnectIfExpired(viewModel: SubscriptionViewModel, me: SubscriptionResponse?): Boolean {

        var stopTriggered = false

        if (me != null && me.state == "expired") {
            val activate = me.services.none { sub -> sub.getStatus() == "ACTIVE" }
            if (activate) {
                val stateTrigger = SingBoxService.state.value != ServiceStatus.IDLE
                if (stateTrigger) {
                    val ctx: Context = viewModel.getApplication()
                    val stopIntent = Intent(ctx, SingBoxService::class.java).apply { action = "cfd.trafanet.vpn.action.DISCONNECT" }
                    runCatching { ctx.startService(stopIntent) }
                    stopTriggered = true
                }
            }
        }
        return stopTriggered
    }

    /**
     * Any one condition is enough. An unknown state with no services, no active id, no balance and
     * no bonus gives false, and load then stores a null subscription.
     */
    fun hasSubscriptionData(me: SubscriptionResponse): Boolean {
        return me.state == "active"  ||me.state == "trial"  ||me.state == "expired"  ||me.services.isNotEmpty() ||me.activeUserServiceId != null||me.balance != null ||me.bonus != null
    }

    fun errorMessageFor(viewModel: SubscriptionViewModel, msg: String): String {
        // Codes not listed here fall back to the generic activation failure message.
        return when (msg) {
            "billing_unavailable" -> "Биллинг временно недоступен. Попробуй через минуту."
            "trial_not_configured" -> "Пробный тариф пока не настроен."
            "trial_already_used" -> "Пробный период уже использован."
            else -> "Не удалось активировать пробный период."
        }
    }
}
