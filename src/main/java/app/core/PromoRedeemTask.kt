package app.core

import cfd.trafanet.vpn.data.api.PromoResult
import cfd.trafanet.vpn.data.api.VpnApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * POST /promo/redeem с кодом. Ответ разбирается в [PromoResult]; если разобрать
 * не удалось, возвращается текст с HTTP-кодом, а при исключении — его описание.
 * Так ошибка не вылетает на UI исключением.
 */
class PromoRedeemTask(
    private val client: VpnApiClient,
    private val code: String,
) {
/**
 * Sends {"code": "<code>"}, for example {"code":"ABC"}.
 */
public suspend fun CoroutineScope.invoke(): PromoResult = try {
        val body = buildJsonObject {
            put("code", code)
        }
        val request = Request.Builder()
            .url(client.apiUrl("/promo/redeem"))
            .method(
                "POST",
                body.toString().toRequestBody(ApiMediaTypes.json),
            )
            .build()
        // execute() blocks the calling thread until the response arrives.
        val resp = client.client.newCall(client.withAuthorization(request)).execute()
        resp.use { r ->
            val text = r.body?.string().orEmpty()
            // A body that parses is returned whatever the HTTP status, so server error payloads
            // reach the UI as they are.
            runCatching { client.json.decodeFromString(PromoResult.serializer(), text) }
                .getOrNull()
                ?: PromoResult("Не удалось активировать (HTTP ${r.code})")
        }
    } catch (t: Throwable) {
        PromoResult(VpnApiClient.describeError(client, t))
    }
}
