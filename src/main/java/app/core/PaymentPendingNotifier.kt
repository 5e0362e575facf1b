/*
 * Refreshes the subscription and, if no payment shows yet, tells the user to wait.
 */
package app.core

class PaymentPendingNotifier(
    private val viewModel: PaymentViewModel
) {
    suspend fun uiPoll() {
        val paid = viewModel.refreshSubscription()
        if (!paid) {
            // copy keeps every other UI field and replaces only the status text.
            viewModel._uiState.value = viewModel.uiState.value.copy(
                statusText = "Пока не вижу оплату. Подожди ~минуту и нажми ещё раз."
            )
        }
    }
}
