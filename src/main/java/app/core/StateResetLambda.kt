/*
 * Clears the expired-session flag when the given state reports one. It turns the loading flag on
 * first and, when clearSession is set, clears the vault session without remote revocation.
 */
package app.core

import cfd.trafanet.vpn.App
import androidx.compose.runtime.MutableState

class StateResetLambda(private val viewModel: SubscriptionViewModel, private val clearSession: Boolean, private val app: App, private val stateFlow: MutableState<SubscriptionState>, private val loadingFlow: MutableState<Boolean>) {
    suspend operator fun invoke() {
        // When the state is not expired nothing changes, not even the loading flag.
        if (stateFlow.value.sessionExpired) {
            loadingFlow.value = true
            val uiState = viewModel.uiState
            // The copy is assigned only when the flag is set, so an unexpired uiState is left
            // untouched.
            if (uiState.value.sessionExpired) {
                uiState.value = uiState.value.copy(sessionExpired = false)
            }
            if (clearSession) {
                app.getVault().clearSession(revokeRemote = false)
            }
        }
    }
}
