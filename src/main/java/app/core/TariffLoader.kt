package app.core

import cfd.trafanet.vpn.data.api.VpnApiClient
import kotlinx.coroutines.flow.first

/**
 * Loads tariffs, addons and the account details shown on the payment screen.
 * Failures leave state.error set.
 */
suspend fun PaymentViewModel.loadTariffs() {
    val s = uiState.value
    _uiState.value = s.copy(isLoading = true, error = null, tariffs = s.tariffs.ifEmpty { TariffsCache.read(app) })
    try {
        app.sessionRefresher.refresh(false)
        val resp = TariffsFetcher(app.api, VpnApiClient.buildGetRequest(app.api.apiUrl("/tariffs")))()
        TariffsCache.write(app, resp.tariffs)
        // Account email, empty if unknown.
        val email = (app.database() as SettingsStore3).readAccountInfo().email.orEmpty()
        // The stored kind wins; otherwise the kind of the current subscription is used.
        val storedCategory = runCatching {
            app.repository.preferredProtocol.first()
        }.getOrNull()
        // A failed subscription or preference read leaves the value null instead of failing the
        // whole load.
        val subscription = runCatching {
            app.api.fetchSubscription()
        }.getOrNull()
        val activeCategory = storedCategory ?: subscription?.category
        // Pick the cheapest non-trial tariff of the active kind, or the cheapest
        // non-trial tariff overall when none matches.
        val available = resp.tariffs.filter { !it.isTrial }
        val recommended = if (activeCategory != null) {
            available.filter { it.kind == activeCategory }
        } else emptyList()
        // For example, with active kind A, A costing 5 and B costing 3, A is picked; with no
        // non-trial A, B is picked.
        val pick = recommended.ifEmpty { available }
            .minByOrNull { it.cost }
        // Builds a new state instead of copying s, so fields not listed here take their
        // constructor defaults.
        _uiState.value = PaymentUiState(
            tariffs = resp.tariffs,
            selectedTariffId = pick?.id,
            accountEmail = email,
            balance = subscription?.balance ?: 0.0,
            bonusBalance = subscription?.bonus ?: 0.0,
            addons = resp.addons,
        )
    } catch (e: Throwable) {
        // Copies the current state, so earlier tariffs stay visible next to the error.
        _uiState.value = uiState.value.copy(
            isLoading = false,
            error = e.message ?: "load_failed",
        )
    }
}
