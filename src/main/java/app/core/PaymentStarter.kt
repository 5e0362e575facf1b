/*
 * Starts a payment for one plan and drives the view model's UI state through it. run marks the
 * state as loading, stores the e-mail and creates the order. It then hands the response to
 * handleResponse. Failures other than cancellation become an error in the state, and the started
 * flag is cleared in every case. handleResponse picks one outcome: free plan already used, paid
 * from balance, a payment link to open and wait on, or an error.
 */
package app.core

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import cfd.trafanet.vpn.data.api.PaymentCreateRequest
import cfd.trafanet.vpn.data.api.PaymentCreateResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Создаёт заказ и обрабатывает ответ. */
class PaymentStarter(
    private val paymentViewModel: PaymentViewModel,
    private val planState: PaymentState,
    private val planId: Int,
    private val context: Context,
) {
    suspend fun run(create: (suspend () -> PaymentCreateResponse)? = null) {
        val planUrl = planState.email
        val state = paymentViewModel._uiState
        // The state is rebuilt from planState rather than the current flow value, which also
        // clears any earlier error.
        state.value = planState.copy(isLoading = true, statusText = "Создаём заказ…", error = null)

        try {
            // The e-mail is kept as the account's before the order is created.
            paymentViewModel.app.dataStore.edit { it[ACCOUNT_EMAIL_KEY] = planUrl }
            val api = paymentViewModel.app.api
            // Only SBP maps to "sbp"; every other pay system is sent as "card".
            val method = if (planState.paySystem == PaySystem.SBP) "sbp" else "card"
            // The view model's own call when it gives one, else the order of this plan (e.g. an add-on for a service).
            val response = create?.invoke() ?: api.createPayment(
                PaymentCreateRequest(planId, planUrl, method, planState.targetUserServiceId)
            )
            handleResponse(response, state)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            state.value = state.value.copy(isLoading = false, error = t.message)
        } finally {
            paymentViewModel.started = false
        }
    }

    private fun handleResponse(
        response: PaymentCreateResponse,
        state: MutableStateFlow<PaymentState>,
    ) {
        val payUrl = response.payUrl

        if (response.error == "free_already_used") {
            state.value = state.value.copy(
                isLoading = false,
                error = response.hint ?: "Бесплатный тариф этого типа уже активирован.",
            )
            return
        }

        if (response.paidFromBalance) {
            state.value = state.value.copy(
                isLoading = false, paymentComplete = true,
                statusText = "Оплачено с баланса — тариф активирован",
            )
            return
        }

        // isLoading stays true on this path. A previous payment job is cancelled before the new
        // one starts, so at most one waitForPayment runs from here.
        if (payUrl != null) {
            openLink(context, payUrl)
            state.value = state.value.copy(
                statusText = "Оплати в открывшемся окне браузера. Мы сами увидим что подписка активна.",
                pendingPayment = response,
            )
            paymentViewModel.paymentJob?.cancel()
            paymentViewModel.paymentJob = paymentViewModel.viewModelScope.launch {
                paymentViewModel.waitForPayment()
            }
            return
        }

        state.value = state.value.copy(
            isLoading = false,
            error = response.hint ?: response.error ?: "no_pay_url",
        )
    }
}
