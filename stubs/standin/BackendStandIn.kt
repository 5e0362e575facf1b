/*
 * Stand-in for the app's backend (the /api/v1/sigma API), which no run here can reach: a small
 * HTTP server on 127.0.0.1 with in-memory state that does the work of each endpoint the app
 * calls. Every non-2xx answer is an ApiError body {"error", "hint"}.
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BackendStandIn(port: Int = 0) {
    /** A request's answer, or an ApiError thrown from a handler. */
    class Reply(val status: Int, val body: JsonElement) : Exception(body.toString())

    class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject, val token: String?)

    class Device(val id: String, val material: String) {
        @Volatile var shmUserId: Int? = null
    }

    /** What /version answers; a test or the start's settings may set a newer one. */
    data class VersionInfo(val versionCode: Int, val version: String, val apkUrl: String?, val changelog: String?, val required: Boolean)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val random = SecureRandom()
    private val nonces = ConcurrentHashMap<String, Long>()
    private val devices = ConcurrentHashMap<String, Device>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val routes = HashMap<String, (Call) -> JsonElement>()

    /** The accounts (e-mail and password) and the devices' sign-up, login and logout. */
    val accounts = Accounts(this)

    /** Each request as "METHOD path → status". */
    val requests = CopyOnWriteArrayList<String>()

    /** The remote-log lines received, as "level/tag: message". */
    val remoteLog = CopyOnWriteArrayList<String>()

    @Volatile
    var version = VersionInfo(157, "0.3.55", null, null, false)

    @Volatile
    var branding: JsonObject = buildJsonObject {
        put("supportUrl", "https://t.me/sigma_support")
        put("newsChannelUrl", "https://t.me/sigma_news")
        put("requireEmailOnSignup", false)
        put("requireEmailConfirmation", true)
    }

    val port: Int get() = server.address.port

    val url: String get() = "http://127.0.0.1:$port"

    /** Each device's services, trial and notes. */
    val subscriptions: Subscriptions

    /** The servers (locations) offered. */
    val nodes: Nodes

    /** The VPN configs and WireGuard slots. */
    val vpnConfigs: VpnConfigs

    /** The tariffs, balances, payments, cards and promo codes. */
    val payments = Payments(this)

    /** The support desk: tickets, messages, files, ratings and the developers' thread. */
    val support: SupportDesk

    /** The push tokens the devices registered, and the TV pairings. */
    val push = Push(this)
    val tvPairing = TvPairing(this)

    init {
        route("POST /auth/nonce") { nonce() }
        route("POST /auth/attest") { attest(it) }
        route("GET /version") { versionBody() }
        route("GET /branding/public") { branding }
        route("POST /support/remote_log") { remoteLog(it) }
        route("POST /_log") { remoteLog(it) }
        subscriptions = Subscriptions(this)
        nodes = Nodes(this)
        vpnConfigs = VpnConfigs(this)
        support = SupportDesk(this)
        server.createContext(PREFIX) { exchange -> handle(exchange) }
        server.createContext("/") { exchange -> download(exchange) }
        server.executor = Executors.newCachedThreadPool()
    }

    /** Sets the handler of [key] and gives the one it replaces (a test may put it back). */
    fun route(key: String, handler: (Call) -> JsonElement) = routes.put(key, handler)

    /** Serves [path] under the API's prefix with a handler of its own (a body that isn't JSON). */
    fun context(path: String, handler: (HttpExchange) -> Unit) {
        server.createContext(PREFIX + path, handler)
    }

    fun start(): BackendStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    /** Makes [token] one of the device [deviceId]'s (a TV paired with that device). */
    fun grant(token: String, deviceId: String) = tokens.put(token, deviceId)

    /** Forgets every token, as when they expire: the next request answers 401 bad_token. */
    fun revokeTokens() = tokens.clear()

    fun deviceCount(): Int = devices.size

    /** Keeps the devices, their tokens and subscriptions in [file], so that a later stand-in knows them (the start's runs). */
    fun save(file: java.io.File) {
        file.writeText(buildJsonObject {
            devices.values.forEach { d -> put(d.id, buildJsonObject { put("material", d.material); d.shmUserId?.let { put("shmUserId", it) } }) }
        }.toString() + "\n" + buildJsonObject { tokens.forEach { (token, id) -> put(token, id) } } + "\n" + subscriptions.save() + "\n" + accounts.save() + "\n" + support.save())
    }

    fun load(file: java.io.File) = apply {
        if (!file.exists()) return@apply
        val (saved, savedTokens) = file.readLines().map { Json.parseToJsonElement(it).jsonObject }.also { it.getOrNull(2)?.let(subscriptions::load); it.getOrNull(4)?.let(support::load) }
        saved.forEach { (id, d) -> devices[id] = Device(id, d.jsonObject.getValue("material").jsonPrimitive.content).apply { shmUserId = d.jsonObject["shmUserId"]?.jsonPrimitive?.content?.toInt() } }
        savedTokens.forEach { (token, id) -> tokens[token] = id.jsonPrimitive.content }
        file.readLines().getOrNull(3)?.let { accounts.load(Json.parseToJsonElement(it).jsonObject) }
    }

    /** The device that the call's Bearer token belongs to. */
    fun device(call: Call): Device {
        val id = call.token?.let { tokens[it] } ?: throw error(401, "bad_token", "Сессия устарела. Войдите снова.")
        return devices.getValue(id)
    }

    fun error(status: Int, code: String, hint: String) = Reply(status, buildJsonObject {
        put("error", code)
        put("hint", hint)
    })

    private fun nonce(): JsonElement {
        val nonce = randomId(16)
        nonces[nonce] = System.currentTimeMillis() + NONCE_TTL_SEC * 1000
        return buildJsonObject {
            put("nonce", nonce)
            put("expiresInSec", NONCE_TTL_SEC)
        }
    }

    private fun attest(call: Call): JsonElement {
        val material = call.string("deviceMaterial")
        val nonce = call.string("nonce")
        val expiry = nonces.remove(nonce)
        if (expiry == null || expiry < System.currentTimeMillis()) throw error(400, "bad_nonce", "Запрос устарел, повторите.")
        if (PlayIntegrity.verify(call.string("integrityToken"), nonce) == null) {
            throw error(403, "integrity_failed", "Не удалось проверить приложение.")
        }
        val id = "dev-" + sha256(material).take(16)
        val device = devices.getOrPut(id) { Device(id, material) }
        val token = randomId(24)
        tokens[token] = id
        return buildJsonObject {
            put("deviceId", id)
            put("token", token)
            device.shmUserId?.let { put("shmUserId", it) }
            put("expiresInSec", TOKEN_TTL_SEC)
        }
    }

    private fun versionBody(): JsonElement = version.let { v ->
        buildJsonObject {
            put("versionCode", v.versionCode)
            put("version", v.version)
            v.apkUrl?.let { put("apkUrl", it) }
            v.changelog?.let { put("changelog", it) }
            put("required", v.required)
        }
    }

    private fun remoteLog(call: Call): JsonElement {
        device(call)
        remoteLog += "${call.string("level")}/${call.string("tag")}: ${call.string("message")}"
        return buildJsonObject { put("ok", true) }
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.removePrefix(PREFIX)
        val (status, body) = try {
            val text = exchange.requestBody.readBytes().decodeToString()
            val json = if (text.isBlank()) JsonObject(emptyMap()) else if (text.trimStart().startsWith("{")) Json.parseToJsonElement(text).jsonObject else JsonObject(query(text).mapValues { kotlinx.serialization.json.JsonPrimitive(it.value) })
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val handler = routes["$method $path"] ?: throw error(404, "not_found", "Нет такого метода: $method $path")
            200 to handler(Call(method, path, query(exchange.requestURI.rawQuery), json, token))
        } catch (reply: Reply) {
            reply.status to reply.body
        } catch (e: Exception) {
            400 to error(400, "bad_request", e.message ?: "bad request").body
        }
        requests += "$method $path → $status"
        println("[backend] $method $path → $status")
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * The app's speed and latency probes, which the backend setting points here: a download of the
     * size the URL gives, as `bytes=N` or in its file name ("100Mb" megabits, "100MB" megabytes).
     */
    private fun download(exchange: HttpExchange) {
        val name = exchange.requestURI.path.substringAfterLast('/')
        val size = query(exchange.requestURI.rawQuery)["bytes"]?.toLongOrNull()
            ?: Regex("(\\d+)(MB|Mb)").find(name)?.let { it.groupValues[1].toLong() * (if (it.groupValues[2] == "MB") 1_000_000 else 125_000) }
        requests += "GET ${exchange.requestURI.path} → ${if (size == null) 404 else 200}"
        if (size == null) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        exchange.sendResponseHeaders(200, if (size == 0L) -1 else size)
        val chunk = ByteArray(64 * 1024)
        // A client that has measured enough closes the download early.
        runCatching {
            exchange.responseBody.use { out ->
                var left = size
                while (left > 0) {
                    val n = minOf(left, chunk.size.toLong()).toInt()
                    out.write(chunk, 0, n)
                    left -= n
                }
            }
        }
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split("=", limit = 2) + "").let { parts -> parts[0] to parts[1] }
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    fun randomId(bytes: Int): String =
        ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        const val PREFIX = "/api/v1/sigma"
        const val NONCE_TTL_SEC = 300
        const val TOKEN_TTL_SEC = 86400
    }
}

/** A required string of the request body; a missing one answers 400. */
fun BackendStandIn.Call.string(name: String): String =
    body[name]?.jsonPrimitive?.content ?: throw BackendStandIn.Reply(400, buildJsonObject {
        put("error", "bad_request")
        put("hint", "Нет поля $name")
    })
