package app.core

import cfd.trafanet.vpn.data.api.AddonPackage
import cfd.trafanet.vpn.data.api.PaymentCreateResponse
import cfd.trafanet.vpn.data.api.Tariff

/** What the payment sheet does: top the balance up or buy a tariff. */
enum class PaymentMode { TOPUP, TARIFF }

/** The payment system a payment goes through. */
enum class PaySystem { SBP, CARD }

/**
 * The payment sheet's state (PaymentViewModel.uiState): the catalogue and the chosen tariff, the
 * e-mail, balance and bonus, the top-up amount and the payment under way (isLoading while it is
 * created and confirmed; a service of its own, e.g. an add-on, and the user's service it is for).
 * The sheet (BillingSheet) reads some of it under names of its own, below.
 */
data class PaymentState(
    @JvmField val mode: PaymentMode = PaymentMode.TARIFF,
    @JvmField val tariffs: List<Tariff> = emptyList(),
    val addons: List<AddonPackage> = emptyList(),
    val tariff: Tariff? = null,
    @JvmField val email: String = "",
    @JvmField val balance: Double = 0.0,
    @JvmField val bonus: Double = 0.0,
    val amount: Int? = null,
    @JvmField val topUpMessage: String? = null,
    val error: String? = null,
    val statusText: String? = null,
    val isLoading: Boolean = false,
    val serviceId: Int? = null,
    val targetUserServiceId: Int? = null,
    val paySystem: PaySystem = PaySystem.SBP,
    val paymentComplete: Boolean = false,
    val pendingPayment: PaymentCreateResponse? = null,
) {
    /** The chosen tariff's price: none chosen, or a free one, is 0. */
    val price: Double get() = tariff?.cost ?: 0.0

    /** The chosen tariff's id. */
    @JvmField val selectedTariffId: Int? = tariff?.id

    /** The top-up amount. */
    @JvmField val topUpAmount: Int? = amount

    /** The line under the sheet: the error, else the payment's status. */
    @JvmField val errorMessage: String? = error ?: statusText

    /** A payment was created and is not confirmed yet. */
    fun isAwaitingPayment() = pendingPayment != null
}

/** The state as TariffLoader makes it: the catalogue with the recommended tariff chosen, the account's e-mail and balances. */
fun PaymentUiState(
    tariffs: List<Tariff>,
    selectedTariffId: Int?,
    accountEmail: String,
    balance: Double,
    bonusBalance: Double,
    addons: List<AddonPackage>,
) = PaymentState(
    tariffs = tariffs,
    tariff = tariffs.firstOrNull { it.id == selectedTariffId },
    email = accountEmail,
    balance = balance,
    bonus = bonusBalance,
    addons = addons,
)
