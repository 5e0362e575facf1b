/*
 * Builds API URLs of the form base/api/v1/<brand>/<path> and sends JSON requests over one pinned
 * OkHttpClient, with a copy that has longer timeouts used only to download the singbox config.
 * Most calls build a Request and pass it through authorize, which adds a Bearer token and
 * refreshes it once through tokenRefresher when none is stored. They then run it on
 * Dispatchers.IO, either through callApi, which turns any failure into a Result carrying a
 * user-facing message, or through helpers from app.core that receive this client. Remote log lines
 * that fail to post are appended to a queue file under LogFileWriter.dir and are later resent in
 * order, with LogFileWriter.lock guarding reads and rewrites. The singbox link is cached in
 * authStore and fetched again from the server when the cached one yields no config.
 */
package cfd.trafanet.vpn.data.api

import android.os.Build
import app.core.ApiRequestLambda
import app.core.ApiResponseHandler
import app.core.BackendResolver
import app.core.RemoteLogUploader
import app.core.SendSupportRequest
import app.core.SubscriptionFetcher
import app.core.SupportMessagesFetcher
import app.core.apiCallWrapper
import app.core.TrialStartCall
import app.core.authRetryingRequest
import app.core.fetchVpnConfig
import app.core.PaymentStatusFetcher
import app.core.autopayCancelCall
import app.core.loadOutboundTargets
import app.core.sendNote
import core.ApiException
import core.AuthStore
import core.DeviceKey
import core.DeviceLogger
import core.LogFileWriter
import core.MediaTypes
import core.RetryInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HTTP-клиент к API приложения.
 */
class VpnApiClient(
    private val authStore: AuthStore,
    val tokenRefresher: (suspend () -> Boolean)?,
) {
    /**
     * Fixed segment that apiUrl places after /api/v1/. The base URL is read once, at construction,
     * from the first cached BackendResolver URL with trailing slashes trimmed, so later changes to
     * that cache do not reach an existing instance.
     */
    private val brand = "sigma"

    // Путь API: /api/v1/<brand>/<path>.
    private val baseUrl = (BackendResolver.cachedUrls.get().firstOrNull() ?: "https://app.vpn-service.example").trimEnd('/')

    // Пины SPKI сертификатов API.
    val client: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .certificatePinner(
                CertificatePinner.Builder()
                    .add(
                        "app.vpn-service.example",
                        "sha256/iFvwVyJSxnQdyaUvUERIf+8qk7gRze3612JMwoO3zdU=",
                        "sha256/2rF6aenaQsuRwsNy8YxD2gKDi0gx2uN4s9f42z2FKtg=",
                        "sha256/jQJTbIh0grw0/1TkHSumWb+Fs0Ggogr621gT3PvPKG0=",
                        "sha256/JeIzGN7nmO/dkR4iYlKw6+JF3UqhY1iBNWBqAi+VM4Y=",
                        "sha256/e0IRz5Tio3GA1Xs4fUVWmH1xHDiH2dMbVtCBSkOIdqM=",
                    )
                    .build(),
            )
            .addInterceptor(RetryInterceptor())
            .build()

    // Тот же клиент, но с увеличенными таймаутами (загрузка конфига).
    private val slowClient: OkHttpClient =
        client.newBuilder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

    /**
     * ignoreUnknownKeys lets responses carry fields that the serializable classes do not declare.
     * The same instance also encodes the request bodies below.
     */
    val json = Json { ignoreUnknownKeys = true }

    /** The names under which the fragments reach the client and the authorization. */
    val httpClient: OkHttpClient get() = client

    /**
     * withAuthorization, sendRequest and withAuth are the same authorize call under different
     * names. Each may suspend to refresh the token and throws ApiException 401 when no token can
     * be had.
     */
    suspend fun withAuthorization(request: Request): Request = authorize(request)

    suspend fun sendRequest(request: Request): Request = authorize(request)

    /**
     * refreshAuth, refreshToken, refreshTokenIfNeeded and refreshSession all expose the same
     * nullable tokenRefresher lambda. Reading them never runs it.
     */
    val refreshAuth: (suspend () -> Boolean)? get() = tokenRefresher

    suspend fun withAuth(request: Request): Request = authorize(request)

    val refreshToken: (suspend () -> Boolean)? get() = tokenRefresher

    val refreshTokenIfNeeded: (suspend () -> Boolean)? get() = tokenRefresher

    val refreshSession: (suspend () -> Boolean)? get() = tokenRefresher

    /**
     * Same result as apiUrl; endpoint below is another alias.
     */
    fun url(path: String): String = apiUrl(path)

    /** The support chat's steps by their names: a reply on the open ticket, a new ticket (as the server then has it), the thread. */
    suspend fun replyToTicket(message: String, attachments: List<SupportAttachment>, includeLogs: Boolean) = sendSupportMessage(message, attachments, includeLogs)

    /**
     * Posts to /support/upsert and does not use that reply, then reads the ticket back with a GET
     * to /support/ticket through apiCallWrapper. An exception from either step reaches the caller.
     */
    suspend fun createTicket(message: String, attachments: List<SupportAttachment>, includeLogs: Boolean): SupportTicket? {
        upsertSupportTicket(message, attachments, includeLogs)
        // This GET gets no Authorization header here; apiCallWrapper receives this client and the
        // bare request, and the returned ticket may be null.
        return withContext(Dispatchers.IO) { apiCallWrapper(this@VpnApiClient, buildGetRequest(apiUrl("/support/ticket"))) }.ticket
    }

    suspend fun fetchMessages(): SupportMessagesResp = fetchSupportMessages()

    suspend fun saveServiceNote(userServiceId: Int, note: String): Boolean = sendNote(userServiceId, note)

    // Удаление услуги пользователя; true - сервер её удалил.
    suspend fun deleteSubscription(userServiceId: Int): Boolean = withContext(Dispatchers.IO) {
        val body = buildJsonObject { put("userServiceId", userServiceId) }.toString()
        val request = Request.Builder().url(apiUrl("/service/delete")).post(body.toRequestBody(MediaTypes.JSON)).build()
        // Only the status is read: any 2xx gives true and other statuses give false, while a
        // network error or a missing token throws out of the function.
        client.newCall(authorize(request)).execute().use { it.isSuccessful }
    }

    fun endpoint(path: String): String = apiUrl(path)

    /** Ends the device's session: the server lets the device leave its account (logout), then calls under way are cancelled and the connections closed. */
    suspend fun closeResponse() {
        // The logout is best-effort: any failure, including a missing token, is swallowed, so the
        // local teardown below always runs.
        runCatching {
            val request = Request.Builder().url(apiUrl("/auth/logout")).post("{}".toRequestBody(MediaTypes.JSON)).build()
            withContext(Dispatchers.IO) { client.newCall(authorize(request)).execute().close() }
        }
        // Cancels queued and running calls. slowClient was built with client.newBuilder, so it
        // shares this dispatcher and connection pool and is affected too.
        client.dispatcher.cancelAll()
        // Closes idle pooled connections, so the next request opens a fresh one.
        client.connectionPool.evictAll()
    }

    // Досылает очередь удалённого лога; недоставленные строки остаются в очереди.
    suspend fun flushRemoteLogQueue() {
        // Reads the queue under the same lock that flushRemoteLogs holds when it rewrites the
        // file. A missing dir or file gives an empty list and blank lines are dropped; unlike
        // flushRemoteLogs, a read error here is not caught.
        val pending = synchronized(LogFileWriter.lock) {
            LogFileWriter.dir?.let { File(it, "remote_log_queue.jsonl") }?.takeIf { it.exists() }?.readLines()?.filter { it.isNotBlank() }.orEmpty()
        }
        // The whole list goes to RemoteLogUploader along with this client; this function removes
        // nothing from the file itself.
        if (pending.isNotEmpty()) withContext(Dispatchers.IO) { RemoteLogUploader(pending, this@VpnApiClient)() }
    }

    companion object {
        @JvmStatic
        fun buildGetRequest(url: String) = Request.Builder().url(url).get().build()

        /** The user's text for a failed call (as [errorMessage] gives it). */
        fun describeError(client: VpnApiClient, e: Throwable): String = client.errorMessage(e)
    }

    // Текст ошибки для показа пользователю.
    private fun errorMessage(e: Throwable): String =
        if (e is ApiException) {
            // Prefers the server's own message. When the decoded ApiError has none, the HTTP code
            // is shown, for example 503 gives "…(HTTP 503)". Every other throwable, including IO
            // and decoding errors, gets the generic no-connection text.
            e.error.message ?: ("Не удалось выполнить запрос (HTTP " + e.code + ")")
        } else {
            "Нет связи с сервером."
        }

    // Выполняет уже подготовленный запрос и разбирает JSON-ответ; любая ошибка
    // превращается в неуспешный результат с текстом для пользователя.
    private inline fun <reified T> callApi(request: Request): Result<T> =
        try {
            // Not a suspend function, so the request must already be authorized, and it blocks the
            // calling thread; every caller wraps it in Dispatchers.IO. use closes the response
            // even when decoding throws.
            client.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                // Error bodies are decoded as ApiError. If that decoding itself fails, the
                // serialization exception reaches the catch, and the user sees the no-connection
                // text instead of the HTTP code.
                if (!response.isSuccessful) {
                    throw ApiException(response.code, json.decodeFromString<ApiError>(body))
                }
                // A 2xx reply with an empty body decodes an empty string, which throws and so
                // becomes a failure result.
                Result.success(json.decodeFromString<T>(body))
            }
        } catch (e: Throwable) {
            // The original throwable is kept as the cause, so callers such as switchCountry can
            // recover the ApiException.
            Result.failure(IllegalStateException(errorMessage(e), e))
        }

    // Добавляет Bearer-токен; при его отсутствии один раз пробует обновить токен.
    suspend fun authorize(request: Request): Request {
        // The stored token is read on every call, so a token saved elsewhere is picked up without
        // rebuilding the client.
        var token = authStore.authState().token
        val refresher = tokenRefresher
        // A refresh is tried only when the token is null or blank and a refresher exists. A
        // refresher that throws counts as false.
        if ((token == null || token.isBlank()) && refresher != null) {
            val refreshed = runCatching { refresher() }.getOrDefault(false)
            if (refreshed) {
                // Reads authStore again, because the refresher reports only success and not the
                // new token.
                token = authStore.authState().token
            }
        }
        // When there is still no token after the single optional refresh, the call fails locally
        // with 401 no_token before anything is sent.
        if (token == null || token.isBlank()) {
            throw ApiException(
                401,
                ApiError(
                    "no_token",
                    "Не удалось авторизовать устройство. Проверь интернет и попробуй ещё раз.",
                ),
            )
        }
        // header replaces any existing Authorization value, so authorizing the same request twice
        // still leaves one header.
        return request.newBuilder().header("Authorization", "Bearer " + token).build()
    }

    suspend fun confirmTvPairing(code: String): Result<JsonElement> {
        val body = buildJsonObject { put("code", code) }.toString()
        val request = Request.Builder()
            .url(apiUrl("/tv/pair/confirm"))
            .post(body.toRequestBody(MediaTypes.JSON))
            .build()
        // authorize runs outside callApi's try, so a missing token throws ApiException here
        // instead of returning a failure; the same holds for every authorize(…) passed to callApi
        // below.
        return withContext(Dispatchers.IO) { callApi<JsonElement>(authorize(request)) }
    }

    suspend fun startTrial(prefer: String? = null): TrialStartResponse {
        val endpoint =
            buildString {
                append("/trial/start")
                // prefer is appended unchanged and null omits the query; for example, prefer=x
                // gives /trial/start?prefer=x.
                if (prefer != null) append("?prefer=").append(prefer)
            }
        // A POST with an empty JSON body and no Authorization header added here; TrialStartCall
        // gets this client and the request.
        val request =
            Request.Builder()
                .url(apiUrl(endpoint))
                .post("".toRequestBody(MediaTypes.JSON))
                .build()
        return withContext(Dispatchers.IO) { TrialStartCall(this@VpnApiClient, request).invoke() }
    }

    // OkHttp execute() блокирующий, поэтому сетевые вызовы идут в Dispatchers.IO.

    suspend fun fetchTariffs(fresh: Boolean = false): Result<JsonElement> {
        // fresh=true only adds fresh=1 to the query; the result of callApi is returned as is.
        val request =
            buildGetRequest(apiUrl(if (fresh) "/tariffs?fresh=1" else "/tariffs"))
        return withContext(Dispatchers.IO) { callApi<JsonElement>(authorize(request)) }
    }

    suspend fun fetchSubscription(fresh: Boolean = false, prefer: String? = null, userServiceId: Int? = null): SubscriptionResponse {
        // Parameters keep a fixed order: fresh, prefer, userServiceId. For example, fresh=true
        // with userServiceId=7 gives /subscription?fresh=1&userServiceId=7, and with nothing set
        // the path has no question mark.
        val hasQuery = fresh || prefer != null || userServiceId != null
        val query =
            buildList {
                if (fresh) add("fresh=1")
                if (prefer != null) add("prefer=" + prefer)
                if (userServiceId != null) add("userServiceId=" + userServiceId)
            }
        val endpoint = if (hasQuery) "/subscription?" + query.joinToString("&") else "/subscription"
        val request = buildGetRequest(apiUrl(endpoint))
        // SubscriptionFetcher receives this client and the GET without an Authorization header.
        return withContext(Dispatchers.IO) { SubscriptionFetcher(this@VpnApiClient, request).fetch() }
    }

    suspend fun fetchNodes(fresh: Boolean, prefer: String?, userServiceId: Int?): NodesResponse {
        val query =
            buildList {
                if (fresh) add("fresh=1")
                if (prefer != null) add("prefer=" + prefer)
                if (userServiceId != null) add("userServiceId=" + userServiceId)
            }
        val request = buildGetRequest(apiUrl(if (query.isEmpty()) "/nodes" else "/nodes?" + query.joinToString("&")))
        // The same query rules as fetchSubscription apply; authRetryingRequest is called with the
        // bare request.
        return withContext(Dispatchers.IO) { authRetryingRequest(request) }
    }

    suspend fun fetchPingTargets(userServiceId: Int?, prefer: String?): PingTargetsResponse {
        val query =
            buildList {
                // There is no fresh flag here and the order is prefer, then userServiceId. For
                // example, only userServiceId=3 gives /nodes/ping-targets?userServiceId=3.
                if (prefer != null) add("prefer=" + prefer)
                if (userServiceId != null) add("userServiceId=" + userServiceId)
            }
        val request =
            buildGetRequest(
                apiUrl(if (query.isEmpty()) "/nodes/ping-targets" else "/nodes/ping-targets?" + query.joinToString("&")),
            )
        // ApiResponseHandler receives this client and the request, which has no Authorization
        // header added here.
        return withContext(Dispatchers.IO) { ApiResponseHandler(this@VpnApiClient, request)() }
    }

    /** The sing-box config of every server (no [server]) or of one, as text: what the picker's direct ping and speed test measure. */
    suspend fun fetchSubscription(server: String?, prefer: String?, userServiceId: Int?): String =
        withContext(Dispatchers.IO) { fetchVpnConfig(server, true, prefer, userServiceId, this@VpnApiClient) }

    /** The mobile service's sing-box config (its subscription, not the API's); fresh = true asks its URL anew first. */
    suspend fun fetchMobileSubscription(fresh: Boolean?): String? {
        // Only true forces a new link; false and null reuse the cached one. resolveSingboxUrl
        // saves the new link, so loadSingboxConfig, which reads the cache first, starts from it.
        if (fresh == true) resolveSingboxUrl(true)
        return loadSingboxConfig()
    }

    /** The mobile service's servers to ping: its sing-box config's outbounds. */
    suspend fun fetchOutboundTargets(): List<PingTarget> = loadOutboundTargets()

    /** Moves the WireGuard peer of the service to [country]; an error answer throws its ApiException (409 wg_busy). */
    suspend fun switchCountry(country: String, protocol: String, userServiceId: Int?) {
        val body = buildJsonObject {
            put("country", country)
            put("protocol", protocol)
            userServiceId?.let { put("userServiceId", it) }
        }.toString()
        val request = Request.Builder().url(apiUrl("/wg/country")).post(body.toRequestBody(MediaTypes.JSON)).build()
        // On failure, the ApiException that callApi kept as the cause is rethrown, so callers see
        // the server code, such as 409. Other failures rethrow the IllegalStateException carrying
        // the user text. The JSON of a success is discarded.
        withContext(Dispatchers.IO) { callApi<JsonElement>(authorize(request)) }.getOrElse { throw it.cause as? ApiException ?: it }
    }

    suspend fun registerPushToken(token: String) {
        val request = Request.Builder()
            .url(apiUrl("/push/register-token"))
            .post(json.encodeToString(RegisterTokenRequest.serializer(), RegisterTokenRequest(token)).toRequestBody(MediaTypes.JSON))
            .build()
        // The Result is ignored, so a failed registration is silent, while a missing token still
        // throws from authorize.
        withContext(Dispatchers.IO) { callApi<JsonElement>(authorize(request)) }
    }

    // Отправка одной строки удалённого лога; true - сервер её принял.
    private suspend inline fun postRemoteLog(body: String): Boolean {
        val request = Request.Builder()
            .url(apiUrl("/support/remote_log"))
            .post(body.toRequestBody(MediaTypes.JSON))
            .build()
        // Blocks on whatever dispatcher the caller uses; both callers here are already on
        // Dispatchers.IO. Any 2xx counts as accepted.
        return client.newCall(authorize(request)).execute().use { it.isSuccessful }
    }

    suspend fun sendRemoteLog(level: String, tag: String, message: String) {
        // The line is written to the local device log before any network attempt. The tags vpn and
        // service go to the SERVICE log and all others go to APP.
        DeviceLogger.write(if (tag == "vpn" || tag == "service") DeviceKey.SERVICE else DeviceKey.APP, "[" + DeviceLogger.timestamp() + "] " + level + "/" + tag + ": " + message, true)
        // The tag is cut to 40 characters and the message to 3500 for sending only; the local log
        // above keeps the full message.
        val safeTag = tag.take(40)
        val safeMessage = message.take(3500)
        // The message is encoded as a JSON string literal with quotes and escapes. level and the
        // shortened tag are placed between literal quotes as given.
        val encodedMessage = json.encodeToString(String.serializer(), safeMessage)
        val bodyJson = "{\"level\":\"$level\",\"tag\":\"$safeTag\",\"message\":$encodedMessage}"
        // Если отправить не удалось, строка остаётся в локальной очереди.
        val sent = runCatching { withContext(Dispatchers.IO) { postRemoteLog(bodyJson) } }.getOrDefault(false)
        // The exact JSON text is queued, so flushRemoteLogs can post each stored line unchanged as
        // a request body.
        if (!sent) LogFileWriter.append(bodyJson)
    }

    // Досылает строки, накопленные в локальной очереди удалённого лога.
    suspend fun flushRemoteLogs() {
        val pending: List<String> =
            synchronized(LogFileWriter.lock) {
                try {
                    val file = LogFileWriter.dir?.let { File(it, "remote_log_queue.jsonl") }?.takeIf { it.exists() }
                    file?.readLines()?.filter { !it.isBlank() } ?: emptyList()
                } catch (e: Throwable) {
                    emptyList()
                }
            }
        if (pending.isEmpty()) return
        withContext(Dispatchers.IO) {
            var sent = 0
            // Stops at the first failure to keep the order. For example, with five lines and the
            // third failing, sent is 2 and lines three to five stay queued.
            for (line in pending) {
                if (!runCatching { postRemoteLog(line) }.getOrDefault(false)) break
                sent++
            }
            // Delivered lines leave the queue; lines appended meanwhile stay in it.
            if (sent > 0) synchronized(LogFileWriter.lock) {
                runCatching {
                    val file = LogFileWriter.dir?.let { File(it, "remote_log_queue.jsonl") }?.takeIf { it.exists() }
                    // Reads the file again under the lock and drops the first sent non-blank
                    // lines; lines appended after the first read come after them and are kept.
                    // Blank lines are removed and each kept line ends with a newline. A rewrite
                    // error is swallowed, so delivered lines stay and are sent again later.
                    file?.writeText(file.readLines().filter { it.isNotBlank() }.drop(sent).joinToString("") { it + "\n" })
                }
            }
        }
    }

    /** Logs the device in again when forced or when it has no token yet; a failed login is left to the next call. */
    suspend fun refresh(force: Boolean) {
        // A blank token is treated like a missing one.
        if (force || authStore.authState().token.isNullOrBlank()) refreshJwtBackground()
    }

    suspend fun refreshJwtBackground() {
        try {
            // The refresher's Boolean and any exception are both discarded; a null refresher does
            // nothing.
            withContext(Dispatchers.IO) { tokenRefresher?.invoke() }
        } catch (ignored: Throwable) {
        }
    }

    // Ссылка на singbox-конфиг: сохранённая (если не fresh) или полученная с сервера.
    // null - ссылку получить не удалось.
    suspend fun resolveSingboxUrl(fresh: Boolean): String? {
        // With fresh=false, authStore is tried first; a read error or a blank value falls through
        // to the server.
        if (!fresh) {
            val cached = runCatching { authStore.singboxUrl() }.getOrNull()
            if (cached != null && !cached.isBlank()) return cached
        }
        val resolver = fetchMobileSubUrl() ?: return null
        // Prefers the server's singboxUrl. Otherwise singbox is appended to subscriptionUrl with
        // exactly one slash, so …/sub and …/sub/ both give …/sub/singbox. With neither present the
        // result is null.
        val url = resolver.singboxUrl
            ?: resolver.subscriptionUrl?.let { if (it.endsWith("/")) it + "singbox" else it + "/singbox" }
            ?: return null
        try {
            // A failed save is ignored: the link is still returned but is not cached for the next
            // call.
            authStore.saveSingboxUrl(url)
        } catch (ignored: Throwable) {
        }
        return url
    }

    private suspend fun fetchMobileSubUrl(): MobileSubUrl? = withContext(Dispatchers.IO) {
        // callApi failures become null. authorize runs before callApi, though, so a missing token
        // throws ApiException through resolveSingboxUrl and loadSingboxConfig.
        callApi<MobileSubUrl>(authorize(buildGetRequest(apiUrl("/subscription/mobile-url")))).getOrNull()
    }

    suspend fun fetchVpnConfig(server: String?, prefer: String?, userServiceId: Int? = null): Result<JsonElement> = withContext(Dispatchers.IO) {
        // Joins only the given parameters with &, in the order server, prefer, userServiceId. An
        // empty server is left out like null, so server "" with userServiceId=4 gives
        // /vpnconfig?userServiceId=4.
        val query = buildString {
            if (!server.isNullOrEmpty()) {
                append("server=").append(server)
            }
            if (prefer != null) {
                if (isNotEmpty()) append("&")
                append("prefer=").append(prefer)
            }
            if (userServiceId != null) {
                if (isNotEmpty()) append("&")
                append("userServiceId=").append(userServiceId)
            }
        }
        val url = apiUrl(if (query.isEmpty()) "/vpnconfig" else "/vpnconfig?$query")
        callApi<JsonElement>(authorize(buildGetRequest(url)))
    }

    // Если по сохранённой ссылке конфиг не получен, ссылка запрашивается заново.
    // null - конфиг получить не удалось.
    suspend fun loadSingboxConfig(): String? {
        val url = resolveSingboxUrl(fresh = false) ?: return null
        // A download that throws, a non-2xx reply or a blank body all lead to one retry with a
        // newly requested link.
        val config = runCatching { downloadSingboxConfig(url) }.getOrNull()
        if (config != null && !config.isBlank()) return config
        val freshUrl = resolveSingboxUrl(fresh = true) ?: return null
        val freshConfig = runCatching { downloadSingboxConfig(freshUrl) }.getOrNull()
        return if (freshConfig != null && !freshConfig.isBlank()) freshConfig else null
    }

    private suspend fun downloadSingboxConfig(url: String): String? = withContext(Dispatchers.IO) {
        // Uses slowClient's longer timeouts and sends no Authorization header. The link is
        // requested as given, not through apiUrl, and a non-2xx reply gives null.
        slowClient.newCall(buildGetRequest(url)).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }

    suspend fun createPayment(request: PaymentCreateRequest): PaymentCreateResponse {
        val body = Request.Builder().url(apiUrl("/payment/create")).post(json.encodeToString(PaymentCreateRequest.serializer(), request).toRequestBody(MediaTypes.JSON)).build()
        // Despite its name, body is the full POST request; ApiRequestLambda gets it without an
        // Authorization header added here.
        return withContext(Dispatchers.IO) { ApiRequestLambda(this@VpnApiClient, body)() }
    }

    suspend fun markFeedbackSeen() {
        // Best-effort: любые сбои проглатываются.
        try {
            val base = Request.Builder().url(apiUrl("/feedback/mine/seen")).post("{}".toRequestBody(MediaTypes.JSON)).build()
            // A missing token, network errors and non-2xx statuses are all ignored; the response
            // is only closed.
            client.newCall(authorize(base)).execute().use { it.close() }
        } catch (_: Throwable) {
        }
    }

    suspend fun fetchPaymentsHistory(): PaymentsHistoryResponse {
        val request = buildGetRequest(apiUrl("/payments/history"))
        // getOrThrow rethrows the IllegalStateException that carries the user text, with the
        // original error as its cause.
        return withContext(Dispatchers.IO) { callApi<PaymentsHistoryResponse>(authorize(request)) }.getOrThrow()
    }

    /** A payment for a service that costs nothing. */
    suspend fun createFreePayment(pending_service_id: Int, email: String): PaymentCreateResponse =
        createPayment(PaymentCreateRequest(pending_service_id, email, "sbp", null))

    /** A payment for a service through the payment system; the request has no promo code field, so none is sent. */
    suspend fun initiatePayment(pending_service_id: Int, pay_system: String, promo_code: String?, email: String): PaymentCreateResponse =
        createPayment(PaymentCreateRequest(pending_service_id, email, pay_system, null))

    /** Rates the closed ticket (1 to 5 stars); true when the server took it. */
    suspend fun rateSupportTicket(rating: Int): Boolean {
        val body = buildJsonObject { put("rating", rating) }.toString()
        val request = Request.Builder().url(apiUrl("/support/rate")).post(body.toRequestBody(MediaTypes.JSON)).build()
        // true only for a 2xx reply with a decodable JSON body; a missing token still throws from
        // authorize.
        return withContext(Dispatchers.IO) { callApi<JsonElement>(authorize(request)) }.isSuccess
    }

    /** Sends a message to the developers (with the device's details and logs when asked); it joins the thread /feedback/mine lists. */
    suspend fun sendFeedback(message: String, includeLogs: Boolean = false): Result<JsonElement> {
        val body = buildJsonObject {
            put("message", message)
            // The version, device model and logs are added only when includeLogs is set; otherwise
            // the body holds just the message.
            if (includeLogs) {
                put("appVersion", "0.3.55 (157)")
                put("deviceModel", deviceDescription())
                put("logs", buildDiagnosticsInfo())
            }
        }.toString()
        val request = Request.Builder().url(apiUrl("/feedback/mine")).post(body.toRequestBody(MediaTypes.JSON)).build()
        return withContext(Dispatchers.IO) { callApi<JsonElement>(authorize(request)) }
    }

    suspend fun fetchSupportMessages(): SupportMessagesResp {
        val request = buildGetRequest(apiUrl("/support/messages"))
        return withContext(Dispatchers.IO) { SupportMessagesFetcher(this@VpnApiClient, request)() }
    }

    suspend fun sendSupportMessage(message: String, attachments: List<SupportAttachment>, includeLogs: Boolean): SupportSendResp {
        // Platform, version and device model are always sent. Logs are added only on request, and
        // attachments only when the list is not empty.
        val payload = buildJsonObject {
            put("message", message)
            put("platform", "android")
            put("appVersion", "0.3.55 (157)")
            put("deviceModel", deviceDescription())
            if (includeLogs) put("logs", buildDiagnosticsInfo())
            if (attachments.isNotEmpty()) put("attachments", json.encodeToJsonElement(ListSerializer(SupportAttachment.serializer()), attachments))
        }
        val request =
            Request.Builder()
                .url(apiUrl("/support/messages"))
                .post(payload.toString().toRequestBody(MediaTypes.JSON))
                .build()
        // SendSupportRequest gets this client and the POST, which has no Authorization header
        // added here.
        return withContext(Dispatchers.IO) { SendSupportRequest(this@VpnApiClient, request).run() }
    }

    suspend fun upsertSupportTicket(message: String, attachments: List<SupportAttachment>, includeLogs: Boolean): SupportSendResp {
        // The payload is built the same way as in sendSupportMessage; only the endpoint differs.
        val payload = buildJsonObject {
            put("message", message)
            put("platform", "android")
            put("appVersion", "0.3.55 (157)")
            put("deviceModel", deviceDescription())
            if (includeLogs) put("logs", buildDiagnosticsInfo())
            if (attachments.isNotEmpty()) put("attachments", json.encodeToJsonElement(ListSerializer(SupportAttachment.serializer()), attachments))
        }
        val base =
            Request.Builder()
                .url(apiUrl("/support/upsert"))
                .post(payload.toString().toRequestBody(MediaTypes.JSON))
                .build()
        return withContext(Dispatchers.IO) { SendSupportRequest(this@VpnApiClient, base).run() }
    }

    // Локальные логи для обращения в поддержку: app, service и box.
    private fun buildDiagnosticsInfo(): JsonObject = buildJsonObject {
        // Each log is kept to its first 59000 characters and left out when blank, so with only an
        // app log the object has a single key.
        DeviceLogger.read(DeviceKey.APP).ifBlank { null }?.let { put("app", it.take(59000)) }
        DeviceLogger.read(DeviceKey.SERVICE).ifBlank { null }?.let { put("service", it.take(59000)) }
        DeviceLogger.read(DeviceKey.BOX).ifBlank { null }?.let { put("box", it.take(59000)) }
    }

    /**
     * Falls back to ? when the release is null; for example, manufacturer X, model Y and release
     * 14 give "X Y · Android 14".
     */
    private fun deviceDescription(): String = "${Build.MANUFACTURER} ${Build.MODEL} · Android ${Build.VERSION.RELEASE ?: "?"}"

    suspend fun exchangeDesktopAuth(deviceMaterial: String, token: String): AttestResponse {
        val payload =
            buildJsonObject {
                put("deviceMaterial", deviceMaterial)
                put("token", token)
                put("platform", "android")
            }
        val request =
            Request.Builder()
                .url(apiUrl("/desktop/auth/exchange"))
                .post(payload.toString().toRequestBody(MediaTypes.JSON))
                .build()
        // A failure throws the IllegalStateException with the user text, keeping the server error
        // as its cause.
        return withContext(Dispatchers.IO) { callApi<AttestResponse>(authorize(request)) }.getOrThrow()
    }

    suspend fun cancelAutopay(): AutopayCancelResponse {
        val request =
            Request.Builder()
                .url(apiUrl("/autopay/cancel"))
                .post("{}".toRequestBody(MediaTypes.JSON))
                .build()
        // autopayCancelCall is given the POST with an empty JSON object, and no Authorization
        // header is added here.
        return withContext(Dispatchers.IO) { autopayCancelCall(request) }
    }

    /**
     * Hands the pinned client to block on Dispatchers.IO. This method applies no authorization to
     * the requests that block makes.
     */
    suspend fun <T> runApiBlock(block: suspend (OkHttpClient) -> T): T = withContext(Dispatchers.IO) { block(client) }

    suspend fun topUpBalance(request: BalanceTopupRequest): PaymentCreateResponse {
        val body = Request.Builder().url(apiUrl("/balance/topup")).post(json.encodeToString(BalanceTopupRequest.serializer(), request).toRequestBody(MediaTypes.JSON)).build()
        // PaymentStatusFetcher gets this client and the POST, which has no Authorization header
        // added here.
        return withContext(Dispatchers.IO) { PaymentStatusFetcher(this@VpnApiClient, body).fetch() }
    }

    fun apiUrl(path: String): String {
        // Adds a leading slash only when it is missing, so users and /users both give
        // …/api/v1/sigma/users; query strings pass through unchanged.
        val normalizedPath = if (path.startsWith("/")) path else "/" + path
        return baseUrl + "/api/v1/" + brand + normalizedPath
    }
}
