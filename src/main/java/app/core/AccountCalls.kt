package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.VpnApiClient
import core.MediaTypes
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

// The account's calls to the backend (sign-up and its code, login, recovery), written from their
// callers; their paths are beside the device login's (/auth/nonce, /auth/attest).

/** An account call's outcome: whether the server took it, and else the text to show (its ApiError's hint). */
class AccountResult(val success: Boolean, val message: String? = null) {
    val error: String? get() = message
}

/** The API client as LoginAction reaches it (api.api). */
val VpnApiClient.api: VpnApiClient get() = this

/** The login form; it goes with the device's token, so the server binds this device to the account. */
suspend fun VpnApiClient.login(form: FormBody): Response = withContext(Dispatchers.IO) {
    client.newCall(authorize(Request.Builder().url(apiUrl("/auth/login")).post(form).build())).execute()
}

/** Logs in with a login and password (the recovery's login with the new password). */
suspend fun VpnApiClient.login(login: String?, token: String?): AccountResult =
    LoginAction(this, login.orEmpty(), token.orEmpty())().let { (ok, message) -> AccountResult(ok, message) }

/** Sets a new password; the token is the code sent for recovery (or the password in force). */
suspend fun VpnApiClient.changePassword(login: String?, token: String?, newToken: String?): AccountResult =
    postAccount("/auth/password", buildJsonObject {
        put("login", login.orEmpty().trim())
        put("token", token.orEmpty().trim())
        put("newToken", newToken.orEmpty())
    })

/** Opens an account for this device; the server then sends the e-mail's code unless it asks for none. */
suspend fun VpnApiClient.register(email: String, password: String, deviceUuid: Int?): AccountResult =
    postAccount("/auth/register", buildJsonObject {
        put("email", email.trim())
        put("password", password)
        deviceUuid?.let { put("deviceUuid", it) }
    })

/** Asks for a recovery code for the e-mail (App.accountService.send); true when the server took the request. */
suspend fun VpnApiClient.send(email: String): Boolean = postAccount("/auth/email/code", buildJsonObject { put("email", email.trim()) }).success

/** The e-mail's code: the server confirms the account and binds this device to it. */
suspend fun verifyCode(api: VpnApiClient, code: String, email: String, deviceUuid: Int?): AccountResult =
    api.postAccount("/auth/email/verify", buildJsonObject {
        put("code", code.trim())
        put("email", email.trim())
        deviceUuid?.let { put("deviceUuid", it) }
    })

/** EmailCodeRequest's step: the recovery code for the e-mail. */
class EmailCodeCall(private val api: VpnApiClient, private val email: String, @Suppress("unused") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = api.send(email)
}

/** A JSON call with the device's token; a refusal gives the server's hint, a failure the client's text for it. */
private suspend fun VpnApiClient.postAccount(path: String, body: JsonObject): AccountResult = withContext(Dispatchers.IO) {
    runCatching {
        val request = Request.Builder().url(apiUrl(path)).post(body.toString().toRequestBody(MediaTypes.JSON)).build()
        client.newCall(authorize(request)).execute().use { response ->
            if (response.isSuccessful) {
                AccountResult(true)
            } else {
                AccountResult(false, runCatching { json.decodeFromString(ApiError.serializer(), response.body?.string().orEmpty()).hint }.getOrNull())
            }
        }
    }.getOrElse { AccountResult(false, VpnApiClient.describeError(this@postAccount, it)) }
}
