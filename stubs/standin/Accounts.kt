/*
 * The backend stand-in's accounts: an e-mail and a password (kept as a salted hash) for a billing
 * user (shmUserId); the devices bound to one share its subscription. Sign-up sends a 6-digit code,
 * recovery another: "sent" by writing it to the stand-in's log and keeping it for a test's own call
 * (codeFor). Login binds the calling device, logout unbinds it, and a desktop login link (a token a
 * test's own call issues, desktopToken) binds the device that opens it. Part of BackendStandIn.
 */
package standin

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Accounts(private val backend: BackendStandIn) {
    class User(val id: Int, val email: String, @Volatile var passwordHash: String, @Volatile var confirmed: Boolean) {
        /** The code sent last (sign-up or recovery) and until when it holds (epoch ms). */
        @Volatile var code: String? = null
        @Volatile var codeUntil = 0L
    }

    private val users = ConcurrentHashMap<String, User>()
    private val links = ConcurrentHashMap<String, String>()

    init {
        backend.route("POST /auth/register") { register(it) }
        backend.route("POST /auth/email/verify") { verify(it) }
        backend.route("POST /auth/email/code") { sendRecoveryCode(it) }
        backend.route("POST /auth/password") { changePassword(it) }
        backend.route("POST /auth/login") { login(it) }
        backend.route("POST /auth/logout") { logout(it) }
        backend.route("POST /desktop/auth/exchange") { exchange(it) }
    }

    /** The code last sent to [email] (a test's own call). */
    fun codeFor(email: String): String? = users[email.lowercase()]?.code

    /** A one-time desktop login link's token for the account of [email] (a test's own call, or the start's with the token given). */
    fun desktopToken(email: String, token: String = backend.randomId(16)): String = token.also { links[it] = email.lowercase() }

    /** Where a device's subscription is kept: its account's, once it is bound to one with an e-mail. */
    fun owner(device: BackendStandIn.Device): String =
        device.shmUserId?.let { id -> users.values.firstOrNull { it.id == id && it.confirmed } }?.let { "user-${it.id}" } ?: device.id

    private fun register(call: BackendStandIn.Call): JsonElement {
        val device = backend.device(call)
        val email = call.string("email").trim().lowercase()
        val password = call.string("password")
        if ('@' !in email) throw backend.error(400, "bad_email", "Проверьте email.")
        if (password.length < 6) throw backend.error(400, "weak_password", "Пароль — минимум 6 символов.")
        val known = users[email]
        if (known != null && known.confirmed) throw backend.error(409, "email_taken", "Этот email уже зарегистрирован. Войдите в аккаунт.")
        val id = known?.id ?: device.shmUserId?.takeIf { id -> users.values.none { it.id == id } } ?: (9000 + users.size + 1)
        val user = User(id, email, hash(email, password), false)
        known?.let { user.code = it.code; user.codeUntil = it.codeUntil }
        users[email] = user
        val confirm = backend.branding["requireEmailConfirmation"]?.jsonPrimitive?.content == "true"
        if (confirm) send(user) else bind(device, user)
        return buildJsonObject {
            put("ok", true)
            put("confirmationRequired", confirm)
        }
    }

    private fun verify(call: BackendStandIn.Call): JsonElement {
        val device = backend.device(call)
        val user = users[call.string("email").trim().lowercase()]
        if (user == null || !takeCode(user, call.string("code"))) throw backend.error(400, "bad_code", "Код не подошёл.")
        bind(device, user)
        return buildJsonObject { put("success", true) }
    }

    private fun sendRecoveryCode(call: BackendStandIn.Call): JsonElement {
        // The answer is the same whether the e-mail is known or not.
        users[call.string("email").trim().lowercase()]?.takeIf { it.confirmed }?.let(::send)
        return buildJsonObject { put("ok", true) }
    }

    private fun changePassword(call: BackendStandIn.Call): JsonElement {
        val user = users[call.string("login").trim().lowercase()]?.takeIf { it.confirmed }
        val token = call.string("token")
        val password = call.string("newToken")
        if (password.length < 6) throw backend.error(400, "weak_password", "Пароль — минимум 6 символов.")
        // The token is the code sent for recovery, or the password in force.
        if (user == null || !(takeCode(user, token) || user.passwordHash == hash(user.email, token))) throw backend.error(400, "bad_code", "Код не подошёл.")
        user.passwordHash = hash(user.email, password)
        return buildJsonObject { put("success", true) }
    }

    private fun login(call: BackendStandIn.Call): JsonElement {
        val user = users[call.string("login").trim().lowercase()]?.takeIf { it.confirmed }
        if (user == null || user.passwordHash != hash(user.email, call.string("password"))) {
            throw backend.error(401, "bad_credentials", "Неверный логин или пароль. Проверьте данные.")
        }
        bind(backend.device(call), user)
        return buildJsonObject {
            put("ok", true)
            put("shmUserId", user.id)
        }
    }

    private fun logout(call: BackendStandIn.Call): JsonElement {
        backend.device(call).shmUserId = null
        return buildJsonObject { put("ok", true) }
    }

    private fun exchange(call: BackendStandIn.Call): JsonElement {
        val device = backend.device(call)
        val user = links.remove(call.string("token"))?.let { users[it] }
        if (user == null || device.material != call.string("deviceMaterial")) throw backend.error(400, "bad_link", "Ссылка недействительна или устарела.")
        bind(device, user)
        return buildJsonObject {
            put("token", call.token!!)
            put("deviceId", device.id)
            put("shmUserId", user.id)
            put("expiresInSec", BackendStandIn.TOKEN_TTL_SEC)
        }
    }

    /** The device joins the account; at sign-up the account takes the device's services with it. */
    private fun bind(device: BackendStandIn.Device, user: User) {
        val before = owner(device)
        user.confirmed = true
        device.shmUserId = user.id
        if (before == device.id) backend.subscriptions.adopt(device.id, owner(device))
    }

    private fun send(user: User) {
        if (user.code == null || user.codeUntil < System.currentTimeMillis()) {
            user.code = "%06d".format(backend.randomId(4).toLong(16) % 1_000_000)
            user.codeUntil = System.currentTimeMillis() + CODE_TTL_MS
        }
        println("[backend] письмо для ${user.email}: код ${user.code}")
    }

    private fun takeCode(user: User, code: String): Boolean =
        (user.code != null && user.code == code.trim() && user.codeUntil >= System.currentTimeMillis()).also { if (it) user.code = null }

    private fun hash(email: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest("$email:$password".toByteArray()).joinToString("") { "%02x".format(it) }

    /** The accounts as one JSON line, for BackendStandIn.save. */
    fun save(): JsonObject = buildJsonObject {
        users.values.forEach { u ->
            put(u.email, buildJsonObject {
                put("id", u.id)
                put("hash", u.passwordHash)
                put("confirmed", u.confirmed)
                u.code?.let { put("code", it); put("codeUntil", u.codeUntil) }
            })
        }
    }

    fun load(saved: JsonObject) = saved.forEach { (email, value) ->
        val u = value.jsonObject
        fun text(key: String) = u[key]?.jsonPrimitive?.content
        users[email] = User(u.getValue("id").jsonPrimitive.intOrNull!!, email, text("hash")!!, text("confirmed") == "true").apply {
            code = text("code")
            codeUntil = text("codeUntil")?.toLong() ?: 0L
        }
    }

    companion object {
        const val CODE_TTL_MS = 15 * 60_000L
    }
}
