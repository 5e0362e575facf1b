/*
 * Loads payment history and the autopay list one after the other on the IO dispatcher, then
 * publishes both into Compose state. The loading flag and error message bracket the work.
 */
package app.core

import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.PaymentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentsLoader(
    private val loading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val app: App,
    private val payments: MutableState<List<PaymentItem>>,
    private val autopay: MutableState<Boolean>,
) {
    suspend fun load() {
        loading.value = true
        errorMessage.value = null
        // Each request is wrapped in runCatching, so a failure in the history request does not
        // stop the autopay request from running.
        val historyResult =
            runCatching {
                val api = app.api
                val request = api.buildGetRequest(api.apiUrl("/payments/history"))
                withContext(Dispatchers.IO) { PaymentsHistoryLoader(api, request).load() }
            }
        val autopayResult =
            runCatching {
                val api = app.api
                val request = api.buildGetRequest(api.apiUrl("/autopay/list"))
                withContext(Dispatchers.IO) { AutopayFetchWithRetry(api, request).load() }
            }
        // Only items with a positive amount are kept. A failed history request yields an empty
        // list.
        payments.value = historyResult.getOrNull()?.items?.filter { it.amount > 0.0 } ?: emptyList()
        autopay.value = autopayResult.getOrNull()?.items?.any { it.active } ?: false
        // Only a history failure is reported. An autopay failure simply leaves autopay false.
        errorMessage.value = historyResult.exceptionOrNull()?.message
        loading.value = false
    }
}
