/*
 * The backend stand-in's subscriptions: each device's services (user services) with their state,
 * the trial granted once per device, notes and deletion. Part of BackendStandIn.
 */
package standin

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Subscriptions(private val backend: BackendStandIn) {
    /**
     * One user service: the tariff's serviceId, its own userServiceId, its protocol (kind), whether
     * it is the trial or paid (category), and what the user sees of it.
     */
    class Service(val userServiceId: Int, val serviceId: Int, val kind: String, val name: String, @Volatile var expire: Instant, val category: String = "paid") {
        @Volatile var note: String? = null
        val active: Boolean get() = expire.isAfter(Instant.now())
    }

    private class Account {
        val services = java.util.concurrent.CopyOnWriteArrayList<Service>()
        @Volatile var activeUserServiceId: Int? = null
        @Volatile var trialExpires: Instant? = null
    }

    private val accounts = java.util.concurrent.ConcurrentHashMap<String, Account>()
    private val nextId = AtomicInteger(1000)
    private val nextUserId = AtomicInteger(5000)

    /** How long the trial lasts. */
    @Volatile
    var trialDays = 3L

    init {
        backend.route("GET /subscription") { call -> subscription(call) }
        backend.route("POST /trial/start") { call -> startTrial(call) }
        backend.route("POST /service/note") { call -> note(call) }
        backend.route("POST /service/delete") { call -> delete(call) }
    }

    private fun account(call: BackendStandIn.Call) = accounts.getOrPut(backend.accounts.owner(backend.device(call))) { Account() }

    /** A device's services go to the account it signs up to ([to]); its trial stays counted on the device as well. */
    fun adopt(from: String, to: String) {
        val device = accounts[from] ?: return
        val account = accounts.getOrPut(to) { Account() }
        account.services += device.services
        device.services.clear()
        account.activeUserServiceId = account.activeUserServiceId ?: device.activeUserServiceId
        device.activeUserServiceId = null
        account.trialExpires = account.trialExpires ?: device.trialExpires
    }

    /** Adds a paid service (of tariff [serviceId]) to a device's account, as a payment would; [use] makes it the one in use. */
    fun addService(deviceId: String, kind: String, name: String, days: Long, serviceId: Int = 2, use: Boolean = false): Service {
        val account = accounts.getOrPut(deviceId) { Account() }
        return Service(nextId.incrementAndGet(), serviceId, kind, name, Instant.now().plus(days, ChronoUnit.DAYS)).also {
            account.services += it
            if (use || account.activeUserServiceId == null) account.activeUserServiceId = it.userServiceId
        }
    }

    fun services(deviceId: String): List<Service> = accounts[deviceId]?.services.orEmpty()

    /** The service a VPN config is for: the given one or the account's active one; it must be in force. */
    fun current(call: BackendStandIn.Call, userServiceId: Int?): Service {
        val account = account(call)
        if (account.services.isEmpty()) throw backend.error(403, "no_subscription", "Нет активной подписки.")
        val id = userServiceId ?: account.activeUserServiceId
        return account.services.firstOrNull { it.userServiceId == id && it.active }
            ?: throw backend.error(403, "no_active_service", "Подписка истекла.")
    }

    /** The accounts as one JSON line, for BackendStandIn.save. */
    fun save(): JsonObject = buildJsonObject {
        accounts.forEach { (deviceId, account) ->
            put(deviceId, buildJsonObject {
                put("services", buildJsonArray { account.services.forEach { add(json(it)) } })
                account.activeUserServiceId?.let { put("activeUserServiceId", it) }
                account.trialExpires?.let { put("trialExpires", it.toString()) }
            })
        }
    }

    fun load(saved: JsonObject) {
        saved.forEach { (deviceId, value) ->
            val account = accounts.getOrPut(deviceId) { Account() }
            val fields = value.jsonObject
            fields.getValue("services").jsonArray.map { it.jsonObject }.forEach { s ->
                fun text(key: String) = s.getValue(key).jsonPrimitive.content
                account.services += Service(text("userServiceId").toInt(), text("serviceId").toInt(), text("kind"), text("name"), Instant.parse(text("expire")), text("category"))
                    .apply { note = s["note"]?.jsonPrimitive?.content }
                nextId.accumulateAndGet(text("userServiceId").toInt(), ::maxOf)
            }
            account.activeUserServiceId = fields["activeUserServiceId"]?.jsonPrimitive?.intOrNull
            account.trialExpires = fields["trialExpires"]?.jsonPrimitive?.content?.let(Instant::parse)
        }
    }

    private fun subscription(call: BackendStandIn.Call): JsonElement {
        val account = account(call)
        call.query["userServiceId"]?.toIntOrNull()?.let { id -> if (account.services.any { it.userServiceId == id }) account.activeUserServiceId = id }
        val current = account.services.firstOrNull { it.userServiceId == account.activeUserServiceId }
        val state = when {
            current == null -> "none"
            !current.active -> "expired"
            current.category == "trial" -> "trial"
            else -> "active"
        }
        return buildJsonObject {
            put("state", state)
            current?.let { put("expiresAt", it.expire.toString()) }
            backend.payments.describe(this, backend.device(call).id, current)
            put("services", buildJsonArray { account.services.forEach { add(json(it)) } })
            current?.let { put("activeUserServiceId", it.userServiceId) }
            backend.device(call).shmUserId?.let { put("shmUserId", it) }
            current?.let { put("category", it.kind) }
        }
    }

    private fun startTrial(call: BackendStandIn.Call): JsonElement {
        val account = account(call)
        account.trialExpires?.let { expires ->
            throw BackendStandIn.Reply(409, buildJsonObject {
                put("error", "trial_already_used")
                put("hint", "Пробный период уже использован.")
                put("expiresAt", expires.toString())
            })
        }
        if (trialDays <= 0) throw backend.error(503, "trial_not_configured", "Пробный тариф пока не настроен.")
        val trial = Service(nextId.incrementAndGet(), 1, "vless", "Пробный период", Instant.now().plus(trialDays, ChronoUnit.DAYS), "trial")
        // The trial opens the device's user account in billing (its ID, which the app offers for invitations).
        backend.device(call).let { it.shmUserId = it.shmUserId ?: nextUserId.incrementAndGet() }
        account.services += trial
        account.activeUserServiceId = trial.userServiceId
        account.trialExpires = trial.expire
        return buildJsonObject {
            put("state", "trial")
            put("expiresAt", trial.expire.toString())
            put("serviceId", trial.serviceId)
            put("userServiceId", trial.userServiceId)
        }
    }

    private fun owned(call: BackendStandIn.Call): Pair<Account, Service> {
        val account = account(call)
        val id = call.body["userServiceId"]?.jsonPrimitive?.intOrNull ?: throw backend.error(400, "bad_request", "Нет поля userServiceId")
        val service = account.services.firstOrNull { it.userServiceId == id } ?: throw backend.error(404, "service_not_found", "Подписка не найдена.")
        return account to service
    }

    private fun note(call: BackendStandIn.Call): JsonElement {
        val (_, service) = owned(call)
        service.note = call.body["note"]?.jsonPrimitive?.content?.take(200)
        return buildJsonObject { put("ok", true) }
    }

    private fun delete(call: BackendStandIn.Call): JsonElement {
        val (account, service) = owned(call)
        account.services -= service
        if (account.activeUserServiceId == service.userServiceId) account.activeUserServiceId = account.services.firstOrNull()?.userServiceId
        return buildJsonObject { put("ok", true) }
    }

    private fun json(service: Service): JsonObject = buildJsonObject {
        put("serviceId", service.serviceId)
        put("userServiceId", service.userServiceId)
        put("status", if (service.active) "ACTIVE" else "EXPIRED")
        put("expire", service.expire.toString())
        put("category", service.category)
        put("kind", service.kind)
        put("name", service.name)
        service.note?.let { put("note", it) }
    }
}
