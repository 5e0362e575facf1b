/*
 * Collects the repository's update flow, handing every update to one PaymentUpdateCollector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class PaymentFlowRunner(
    private val repository: PaymentRepository,
    private val onHint: HintHandler
) {
    suspend fun uiPoll(scope: CoroutineScope) {
        // A fresh holder on each call keeps separate polls from sharing state.
        val holder = CollectorState()
        repository.updates.collect(PaymentUpdateCollector(holder, scope, repository, onHint, 0))
    }
}
