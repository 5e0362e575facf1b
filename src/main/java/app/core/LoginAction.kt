/*
 * Posts the login and password as a form body and reduces the outcome to a success flag plus an
 * optional message. A rejected response yields the server's hint or a fixed fallback text, and any
 * exception thrown on the way becomes a failure described by the client's error describer.
 */
package app.core

import cfd.trafanet.vpn.data.api.ApiError
import cfd.trafanet.vpn.data.api.VpnApiClient
import okhttp3.FormBody

class LoginAction(
    private val api: VpnApiClient,
    private val login: String,
    private val password: String,
) {
    suspend operator fun invoke(): Pair<Boolean, String?> {
        return runCatching {
            val formBody =
                FormBody.Builder()
                    .add("login", login)
                    .add("password", password)
                    .build()

            api.runApiBlock {
                api.api.login(formBody)
            }.use { response ->
                if (response.isSuccessful) {
                    Pair(true, null)
                } else {
                    val errJson = response.body?.string()
                    // A missing body decodes an empty string, which fails and so falls back to the
                    // fixed message.
                    val err = runCatching { api.json.decodeFromString(ApiError.serializer(), errJson ?: "") }.getOrNull()
                    val msg = err?.hint
                        ?: "Неверный логин или пароль. Проверьте данные."
                    Pair(false, msg)
                }
            }
        }.getOrElse { t ->
            Pair(false, VpnApiClient.describeError(api, t))
        }
    }
}
