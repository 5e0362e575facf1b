package app.core

import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.AutopayListResponse
import cfd.trafanet.vpn.data.api.PromoResult
import cfd.trafanet.vpn.data.api.Tariff
import cfd.trafanet.vpn.data.api.VpnApiClient
import cfd.trafanet.vpn.data.store.TariffsCacheBlob
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// The payments' calls and steps that the fragments (PaymentsLoader, PromoCodeApplier,
// PaymentStarter, TariffLoader, AutopayCancelCall) use and no first-commit file holds.

/** The fragments' form of a decode: the text first, then its serializer. */
fun <T> Json.decode(text: String, serializer: DeserializationStrategy<T>): T = decodeFromString(serializer, text)

fun VpnApiClient.buildGetRequest(url: String): Request = VpnApiClient.buildGetRequest(url)

/** GET /autopay/list: the saved cards, asked once more after a successful token refresh on a 401. */
class AutopayFetchWithRetry(private val api: VpnApiClient, private val request: Request) {
    suspend fun load(): AutopayListResponse {
        var response = api.client.newCall(api.withAuthorization(request)).execute()
        if (response.code == 401 && runCatching { api.tokenRefresher?.invoke() }.getOrNull() == true) {
            response = response.use { api.client.newCall(api.withAuthorization(request)).execute() }
        }
        return response.use { r ->
            val body = r.body?.string().orEmpty()
            if (!r.isSuccessful) {
                throw HttpException(r.code, runCatching { api.json.decode(body, ApiError.serializer()) }.getOrElse { ApiError("http_${r.code}") })
            }
            runCatching { api.json.decode(body, AutopayListResponse.serializer()) }
                .getOrElse { throw IOException("decode_failed: ${it.message} body=${body.take(200)}") }
        }
    }
}

/**
 * The second try of a code the promo list doesn't know: POST /promo/activate {"code"} (an
 * activation code, e.g. a gift of a tariff's days). As with /promo/redeem the body is read whatever
 * the status, and a failure comes back as a result, not an exception.
 */
suspend fun PromoFallbackTask(client: VpnApiClient, code: String): PromoResult = try {
    val body = buildJsonObject { put("code", code) }.toString().toRequestBody(ApiMediaTypes.json)
    val request = Request.Builder().url(client.apiUrl("/promo/activate")).post(body).build()
    client.client.newCall(client.withAuthorization(request)).execute().use { r ->
        val text = r.body?.string().orEmpty()
        runCatching { client.json.decode(text, PromoResult.serializer()) }.getOrNull()
            ?: PromoResult("Не удалось активировать (HTTP ${r.code})")
    }
} catch (t: Throwable) {
    PromoResult(VpnApiClient.describeError(client, t))
}

/** After the payment page is opened: the subscription is watched until the payment shows (SubscriptionPollJob). */
suspend fun PaymentViewModel.waitForPayment() = SubscriptionPollJob(this).run()

/** The tariffs as last loaded (TariffsCacheBlob in the app's files), shown while they are asked anew. */
object TariffsCache {
    private fun file(app: App) = File(app.filesDir, "tariffs.json")

    @Suppress("UNCHECKED_CAST")
    suspend fun read(app: App): List<Tariff> = withContext(Dispatchers.IO) {
        runCatching { app.api.json.decode(file(app).readText(), TariffsCacheBlob.serializer()).tariffs as List<Tariff> }.getOrDefault(emptyList())
    }

    suspend fun write(app: App, tariffs: List<Tariff>) = withContext(Dispatchers.IO) {
        runCatching { file(app).writeText(app.api.json.encodeToString(TariffsCacheBlob.serializer(), TariffsCacheBlob(tariffs))) }
    }
}
