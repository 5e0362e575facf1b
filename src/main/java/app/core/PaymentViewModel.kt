/*
 * Keeps the payment screen state in a StateFlow and drives paid or free payments, balance top-ups
 * and subscription checks from viewModelScope. The setters for service, tariff and amount clear
 * the error, and they reset an in-flight payment when the choice changes while loading.
 * startPayment and startTopUp each cancel the previous paymentJob before launching a new one, so
 * only one runs at a time. refreshSubscription compares fresh server data with the stored last*
 * values to decide whether a payment has completed.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.BalanceTopupRequest
import cfd.trafanet.vpn.data.api.Tariff
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaymentViewModel(app: Application) : AndroidViewModel(app) {
    internal val app = app as App
    @JvmField val topUpAmounts = listOf(200, 500, 1500)

    internal val _uiState = MutableStateFlow(PaymentState())
    val uiState: StateFlow<PaymentState> = _uiState.asStateFlow()
    internal var paymentJob: Job? = null
    /**
     * refreshSubscription reads these values as the baseline for detecting a change.
     */
    internal var lastSubscriptionStatus: String? = null
    internal var lastPrice: Double = 0.0
    internal var lastExpiry: String = ""
    internal var lastSeenPaymentId: Int = 0
    /**
     * Guards startPayment against running twice. It is set before the job launches and cleared
     * after the payment calls return, or by resetPayment.
     */
    internal var started = false

    init {
        viewModelScope.launch {
            loadTariffs()
        }
    }

    /** Опрашивает сервер на предмет изменения статуса подписки. Возвращает true если что-то изменилось. */
    internal suspend fun refreshSubscription(): Boolean {
        // A failed fetch yields null, which makes the state and expiry checks false and reads the
        // balance as 0.0.
        val sub = runCatching { app.api.fetchSubscription(fresh = true) }.getOrNull()
        val lastPayId = fetchLastPaymentId()
        val paymentJustCompleted = lastPayId > lastSeenPaymentId
        val subJustBecameActive = sub?.state == "active" && lastSubscriptionStatus != "active"
        val expiryChanged = sub?.state == "active" && (sub.expiresAt ?: "") > lastExpiry
        // The 0.001 margin ignores tiny floating-point differences: with lastPrice 100.0, a
        // balance of 100.0005 is not an increase, but 100.01 is.
        val priceIncreased = (sub?.balance ?: 0.0) > lastPrice + 0.001
        if (paymentJustCompleted || subJustBecameActive || expiryChanged || priceIncreased) {
            // Falls back to the current state's values when the fetch failed.
            val price = sub?.balance ?: _uiState.value.balance
            val bonus = sub?.bonus ?: _uiState.value.bonus
            _uiState.value = _uiState.value
                .copy(isLoading = false, paymentComplete = true)
                .copy(balance = price, bonus = bonus)
            return true
        }
        return false
    }

    /** Полный сброс состояния оплаты. */
    fun resetPayment() {
        paymentJob?.cancel()
        paymentJob = null
        started = false
        _uiState.value = _uiState.value
            .copy(isLoading = false, pendingPayment = null)
    }

    /**
     * Returns the largest id in the payment history, or 0 when the history is empty or the request
     * fails. While lastSeenPaymentId is 0 or more, that 0 never counts as a new payment.
     */
    internal suspend fun fetchLastPaymentId(): Int =
        runCatching {
            app.api
                .fetchPaymentsHistory()
                .items.maxOfOrNull { it.id } ?: 0
        }.getOrDefault(0)

    /** Сбрасывает состояние если выбран другой сервис. */
    fun setServiceId(id: Int) {
        val prev = _uiState.value.serviceId
        // Only a change made while loading resets the payment; picking the same id, or changing it
        // while idle, just updates the field.
        if (id != prev && _uiState.value.isLoading) {
            resetPayment()
        }
        _uiState.value = _uiState.value
            .copy(error = null)
            .copy(serviceId = id)
    }

    fun setEmail(email: String) {
        _uiState.value = _uiState.value
            .copy(error = null)
            .copy(email = email)
    }

    fun setTariff(tariff: Tariff) {
        if (tariff != _uiState.value.tariff && _uiState.value.isLoading) {
            resetPayment()
        }
        _uiState.value = _uiState.value
            .copy(error = null)
            .copy(tariff = tariff)
    }

    fun setAmount(rawAmount: Int?) {
        // Clamps the value to 1..5000, so 0 becomes 1 and 9000 becomes 5000; null stays null and
        // clears the amount.
        val amount = rawAmount?.coerceIn(1, 5000)
        if (amount != _uiState.value.amount && _uiState.value.isLoading) {
            resetPayment()
        }
        _uiState.value = _uiState.value
            .copy(error = null)
            .copy(amount = amount)
    }

    fun startPayment(ctx: Context) {
        val state = _uiState.value
        // A second call while a payment is running returns here without touching the job.
        if (started) return
        // Uses serviceId, or else the selected tariff id; with neither, nothing is started or
        // logged.
        val serviceId = state.serviceId ?: state.selectedTariffId ?: return
        paymentJob?.cancel()
        paymentJob = null

        val paySysName = if (state.paySystem == PaySystem.SBP) "sbp" else "card"
        logEvent(
            "payment_started",
            mapOf(
                "service_id" to serviceId.toString(),
                "pay_system" to paySysName,

            ))

        // Set before the launch so that a repeated tap during the network calls is ignored.
        started = true

        paymentJob = viewModelScope.launch {
            val paySys = state.paySystem

            val email = state.email

            PaymentStarter(this@PaymentViewModel, state, serviceId, ctx).run {
                when {
                    // A zero or negative price takes the free-payment path; any positive price
                    // initiates a paid payment with sbp or card.
                    state.price <= 0.0 -> {
                        app.api.createFreePayment(pending_service_id = serviceId, email = email)
                    }

                    else -> {
                        val paySystem = if (paySys == PaySystem.SBP) "sbp" else "card"
                        app.api
                            .initiatePayment(
                                pending_service_id = serviceId,
                                pay_system = paySystem,
                                promo_code = null,
                                email = email,
                            )
                    }
                }
            }
            // Reached only if the calls above return normally; otherwise only resetPayment clears
            // the flag.
            started = false
        }
    }

    fun setMode(mode: PaymentMode) {
        _uiState.value = _uiState.value.copy(mode = mode, error = null)
    }

    /** «Я оплатил — проверить»: looks for the payment once. */
    fun checkPayment() {
        // Each call launches its own coroutine, separate from paymentJob, so resetPayment does not
        // cancel it.
        viewModelScope.launch { PaymentPendingNotifier(this@PaymentViewModel).uiPoll() }
    }

    /**
     * Tops the balance up by the chosen amount: creates the top-up, opens its payment page and
     * waits for it as for a tariff (SubscriptionPollJob); a failure is shown under the button.
     */
    fun startTopUp(ctx: Context) {
        val amount = _uiState.value.amount ?: return
        val paySystem = if (_uiState.value.paySystem == PaySystem.SBP) "sbp" else "card"
        paymentJob?.cancel()
        paymentJob = viewModelScope.launch {
            // On failure, the message shown is the server hint from an HttpException when there is
            // one, or else the exception's message, and the job ends.
            val payment = runCatching { app.api.topUpBalance(BalanceTopupRequest(amount, paySystem)) }.getOrElse {
                _uiState.value = _uiState.value.copy(topUpMessage = (it as? HttpException)?.error?.hint ?: it.message)
                return@launch
            }
            _uiState.value = _uiState.value.copy(pendingPayment = payment, topUpMessage = payment.hint ?: payment.error)
            // Without a payment URL, the job stops after showing the hint or error; no page opens
            // and isLoading keeps its value.
            val payUrl = payment.payUrl ?: return@launch
            openLink(ctx, payUrl)
            // isLoading becomes true only after the page has been opened, just before waiting for
            // the payment.
            _uiState.value = _uiState.value.copy(isLoading = true)
            waitForPayment()
        }
    }
}
