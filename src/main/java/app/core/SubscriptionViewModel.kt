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
import kotlinx.coroutines.launch

class SubscriptionViewModel(app: Application) : AndroidViewModel(app) {
    private val vpnApp = app as App
    private val state = MutableStateFlow(
        SubscriptionState(true, null, null, null, null, emptyList(), emptyList(), false, null, null, false)
    )
    private val actions: StateFlow<SubscriptionState> = state.asStateFlow()

    /**
     * Loads once at creation, then collects updates for as long as viewModelScope lives.
     */
    init {
        refresh(force = false)
        viewModelScope.launch { observeUpdates() }
    }

    fun getActions(): StateFlow<SubscriptionState> = actions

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
        viewModelScope.launch { load(false, force) }
    }

    private suspend fun observeUpdates() {
    }

    private suspend fun reload() {
    }

    private suspend fun load(silent: Boolean, force: Boolean) {
    }

    fun disconnectIfExpired(viewModel: SubscriptionViewModel, me: SubscriptionResponse?): Boolean {

        var stopTriggered = false

        // Stops only when the state is "expired", no service is ACTIVE and the service is not
        // IDLE. It returns true even if startService throws.
        if (me != null && me.getState() == "expired") {
            val activate = me.getServices().none { sub -> sub.getStatus() == "ACTIVE" }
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

    fun hasSubscriptionData(me: SubscriptionResponse): Boolean {
        // Any single field counts as data. Any other state with no services, id, balance or bonus
        // yields false.
        return me.getState() == "active"  ||me.getState() == "trial"  ||me.getState() == "expired"  ||me.getServices().isNotEmpty() ||me.getActiveUserServiceId() != null||me.getBalance() != null ||me.getBonus() != null
    }

    fun errorMessageFor(viewModel: SubscriptionViewModel, msg: String): String {
        // Unknown codes fall back to the generic trial failure message.
        return when (msg) {
            "billing_unavailable" -> "Биллинг временно недоступен. Попробуй через минуту."
            "trial_not_configured" -> "Пробный тариф пока не настроен."
            "trial_already_used" -> "Пробный период уже использован."
            else -> "Не удалось активировать пробный период."
        }
    }
}
