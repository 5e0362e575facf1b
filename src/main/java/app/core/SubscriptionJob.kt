/*
 * Refreshes the subscription in the UI state from the API, sending the stored TV name and user id
 * when they can be read.
 */
package app.core

import kotlinx.coroutines.flow.first

suspend fun MainViewModel.fetchSubscription() {
    val tvName = runCatching { appContainer.preferenceStore.tvName.first() }.getOrNull()
    val shmUserId = runCatching { appContainer.preferenceStore.shmUserId.first() }.getOrNull()
    val fetched =
        runCatching { appContainer.api.getSubscription(isTv = true, tvName = tvName, shmUserId = shmUserId) }
            .getOrNull() ?: return
    val prev = _uiState.value.subscription
    val fetchedKnown = fetched.hasKnownSubscriptionForUi()
    // Keep a known subscription rather than replace it with an unknown one
    if (!fetchedKnown && prev != null && prev.hasKnownSubscriptionForUi()) return
    // A failure here is ignored, and the state is still updated below.
    runCatching { appContainer.subscriptionEnforceRepository.awaitFetchApply(fetched) }
    val fetchedExpired = disconnectVpnIfSubscriptionExpired(fetched)
    // renewalRequired only turns on here: once true, a fetched subscription that is not expired
    // does not clear it.
    _uiState.value = _uiState.value.copy(subscription = fetched, renewalRequired = fetchedExpired || _uiState.value.renewalRequired)
}
