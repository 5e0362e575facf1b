/*
 * The backend stand-in's billing: the tariffs and add-ons on offer, each device's balance and bonus,
 * its payments, saved cards (autopay) and promo codes. Billing answers unpaid: a payment stays
 * pending until a test's own call (markPaid) says the payment system took it. Part of BackendStandIn.
 */
package standin

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Payments(private val backend: BackendStandIn) {
    /** A tariff: a service of [kind] for [months]; the trial costs nothing. */
    class Tariff(val id: Int, val name: String, val cost: Double, val months: Double, val kind: String, val isTrial: Boolean = false)

    /** More mobile traffic for a mobile service. */
    class Addon(val serviceId: Int, val gb: Int, val cost: Double, val name: String)

    /** A payment for a tariff or an add-on (its service), or a top-up of the balance. */
    class Payment(val id: Int, val deviceId: String, val amount: Double, val paySystem: String, val tariff: Tariff? = null, val addon: Addon? = null, val target: Int? = null) {
        @Volatile var paidAt: Instant? = null
        val description: String get() = tariff?.name ?: addon?.name ?: "Пополнение баланса"
    }

    /** What a promo code gives: money on the balance or bonus (/promo/redeem), or days of a service (/promo/activate). */
    class Promo(val balance: Double = 0.0, val bonus: Double = 0.0, val days: Long = 0)

    private class Account {
        @Volatile var balance = 0.0
        @Volatile var bonus = 0.0
        val cards = CopyOnWriteArrayList<String>()
        val promosUsed: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** The gigabytes add-ons gave each mobile service (by userServiceId). */
        val extraGb = ConcurrentHashMap<Int, Int>()
    }

    val tariffs = listOf(
        Tariff(1, "Пробный период", 0.0, 0.1, "vless", isTrial = true),
        Tariff(11, "1 месяц", 199.0, 1.0, "vless"),
        Tariff(12, "3 месяца", 499.0, 3.0, "vless"),
        Tariff(13, "12 месяцев", 1690.0, 12.0, "vless"),
        Tariff(21, "1 месяц", 299.0, 1.0, "mobile"),
        Tariff(22, "3 месяца", 799.0, 3.0, "mobile"),
        Tariff(31, "1 месяц", 249.0, 1.0, "wg"),
    )

    val addons = listOf(Addon(101, 10, 99.0, "+10 ГБ"), Addon(102, 50, 349.0, "+50 ГБ"))

    /** Every payment, pending or paid, in the order made. */
    val payments = CopyOnWriteArrayList<Payment>()

    /** The promo codes a test added, by code. */
    val promos = ConcurrentHashMap<String, Promo>()

    private val accounts = ConcurrentHashMap<String, Account>()
    private val nextId = AtomicInteger(700)

    init {
        backend.route("GET /tariffs") { catalogue() }
        backend.route("POST /payment/create") { call -> create(call) }
        backend.route("POST /balance/topup") { call -> topUp(call) }
        backend.route("GET /payments/history") { call -> history(call) }
        backend.route("GET /autopay/list") { call -> cards(call) }
        backend.route("POST /autopay/cancel") { call -> cancelAutopay(call) }
        backend.route("POST /promo/redeem") { call -> promo(call, days = false) }
        backend.route("POST /promo/activate") { call -> promo(call, days = true) }
    }

    private fun account(deviceId: String) = accounts.getOrPut(deviceId) { Account() }

    /** The payment system took the payment (a test's own call): the history shows it and its service or money is given. */
    fun markPaid(id: Int) {
        val payment = payments.first { it.id == id }
        if (payment.paidAt == null) complete(payment)
    }

    /** A card saved with a payment, which autopay charges (a test's own call). */
    fun saveCard(deviceId: String, name: String = "Привязанная карта") {
        account(deviceId).cards += name
    }

    fun balance(deviceId: String): Double = account(deviceId).balance

    /** The account's money, and the mobile service's traffic when it is the one in use, as /subscription gives them. */
    fun describe(body: JsonObjectBuilder, deviceId: String, current: Subscriptions.Service?) {
        val account = account(deviceId)
        body.put("balance", account.balance)
        body.put("bonus", account.bonus)
        if (current?.kind == "mobile") {
            body.put("mobileLimit", (MOBILE_GB + (account.extraGb[current.userServiceId] ?: 0)) * GB)
            body.put("mobileUsed", 0L)
        }
    }

    private fun catalogue(): JsonElement = buildJsonObject {
        put("tariffs", buildJsonArray {
            tariffs.forEach { t ->
                add(buildJsonObject {
                    put("id", t.id)
                    put("name", t.name)
                    put("cost", t.cost)
                    put("period", t.months)
                    put("kind", t.kind)
                    put("category", if (t.isTrial) "trial" else "paid")
                    put("isTrial", t.isTrial)
                })
            }
        })
        put("addons", buildJsonArray {
            addons.forEach { a ->
                add(buildJsonObject {
                    put("serviceId", a.serviceId)
                    put("gb", a.gb)
                    put("cost", a.cost)
                    put("name", a.name)
                })
            }
        })
    }

    /**
     * A tariff, or an add-on for a mobile service (targetUserServiceId): paid from the balance when
     * it holds the price (a free tariff once per service), else a pending payment and its page.
     */
    private fun create(call: BackendStandIn.Call): JsonElement {
        val deviceId = backend.device(call).id
        val serviceId = call.body["serviceId"]?.jsonPrimitive?.intOrNull ?: throw backend.error(400, "bad_request", "Нет поля serviceId")
        val target = call.body["targetUserServiceId"]?.jsonPrimitive?.intOrNull
        val tariff = tariffs.firstOrNull { it.id == serviceId }
        val addon = addons.firstOrNull { it.serviceId == serviceId }
        if (tariff == null && addon == null) throw backend.error(404, "service_not_found", "Тариф не найден.")
        val services = backend.subscriptions.services(deviceId)
        if (addon != null && services.none { it.userServiceId == target && it.kind == "mobile" }) {
            throw backend.error(400, "no_mobile_service", "Трафик докупается к мобильной подписке.")
        }
        val cost = tariff?.cost ?: addon!!.cost
        if (cost <= 0.0 && services.any { it.serviceId == serviceId }) {
            return buildJsonObject {
                put("error", "free_already_used")
                put("hint", "Бесплатный тариф этого типа уже активирован.")
            }
        }
        val account = account(deviceId)
        val payment = Payment(nextId.incrementAndGet(), deviceId, cost, call.body["paySystem"]?.jsonPrimitive?.content ?: "sbp", tariff, addon, target)
        payments += payment
        val fromBalance = synchronized(account) { (account.balance >= cost).also { if (it) account.balance -= cost } }
        if (fromBalance) complete(payment)
        return buildJsonObject {
            put("serviceId", serviceId)
            if (fromBalance) {
                put("paidFromBalance", true)
                put("status", "paid")
            } else {
                put("payUrl", payUrl(payment))
                put("status", "pending")
                put("shortfall", cost - account.balance)
            }
        }
    }

    private fun topUp(call: BackendStandIn.Call): JsonElement {
        val amount = call.body["amount"]?.jsonPrimitive?.intOrNull ?: 0
        if (amount !in 1..5000) throw backend.error(400, "bad_amount", "Сумма пополнения — от 1 до 5000 ₽.")
        val payment = Payment(nextId.incrementAndGet(), backend.device(call).id, amount.toDouble(), call.body["paySystem"]?.jsonPrimitive?.content ?: "sbp")
        payments += payment
        return buildJsonObject {
            put("payUrl", payUrl(payment))
            put("status", "pending")
            put("hint", "Счёт на $amount ₽ ждёт оплаты.")
        }
    }

    private fun history(call: BackendStandIn.Call): JsonElement {
        val deviceId = backend.device(call).id
        return buildJsonObject {
            put("items", buildJsonArray {
                payments.filter { it.deviceId == deviceId && it.paidAt != null }.forEach { p ->
                    add(buildJsonObject {
                        put("id", p.id)
                        put("amount", p.amount)
                        put("date", p.paidAt.toString())
                        put("status", "paid")
                        put("paySystem", p.paySystem)
                        put("description", p.description)
                    })
                }
            })
        }
    }

    private fun cards(call: BackendStandIn.Call): JsonElement = buildJsonObject {
        put("items", buildJsonArray {
            account(backend.device(call).id).cards.forEach { name ->
                add(buildJsonObject {
                    put("paysystem", "card")
                    put("name", name)
                    put("active", true)
                })
            }
        })
    }

    private fun cancelAutopay(call: BackendStandIn.Call): JsonElement {
        val cards = account(backend.device(call).id).cards
        val deleted = cards.size
        cards.clear()
        return buildJsonObject {
            put("ok", true)
            put("deleted", deleted)
        }
    }

    /** A promo code, once per account: money on /promo/redeem, days of a service on /promo/activate (the app's second try). */
    private fun promo(call: BackendStandIn.Call, days: Boolean): JsonElement {
        val deviceId = backend.device(call).id
        val code = call.string("code").trim().uppercase()
        val promo = promos[code]?.takeIf { if (days) it.days > 0 else it.days == 0L }
            ?: throw BackendStandIn.Reply(404, buildJsonObject {
                put("ok", false)
                put("error", "promo_not_found")
            })
        val account = account(deviceId)
        if (!account.promosUsed.add(code)) {
            throw BackendStandIn.Reply(409, buildJsonObject {
                put("ok", false)
                put("error", "promo_used")
                put("hint", "Этот промокод уже активирован.")
            })
        }
        if (days) {
            backend.subscriptions.addService(deviceId, "vless", "Подарок", promo.days, use = true)
        } else {
            account.balance += promo.balance
            account.bonus += promo.bonus
        }
        return buildJsonObject {
            put("ok", true)
            put("balance", account.balance)
            put("bonus", account.bonus)
        }
    }

    /** The payment's effect: the tariff's service (the target one extended), the add-on's traffic, or the money. */
    private fun complete(payment: Payment) {
        val account = account(payment.deviceId)
        val tariff = payment.tariff
        when {
            tariff != null -> {
                val days = (tariff.months * 30).toLong().coerceAtLeast(1)
                val target = backend.subscriptions.services(payment.deviceId).firstOrNull { it.userServiceId == payment.target }
                if (target != null) {
                    target.expire = maxOf(target.expire, Instant.now()).plus(days, ChronoUnit.DAYS)
                } else {
                    backend.subscriptions.addService(payment.deviceId, tariff.kind, tariff.name, days, tariff.id, use = true)
                }
            }
            payment.addon != null -> account.extraGb.merge(payment.target!!, payment.addon.gb, Int::plus)
            else -> synchronized(account) { account.balance += payment.amount }
        }
        payment.paidAt = Instant.now()
    }

    private fun payUrl(payment: Payment) = "${backend.url}/pay/${payment.id}"

    companion object {
        /** A mobile service's own traffic, before add-ons. */
        const val MOBILE_GB = 50L
        const val GB = 1L shl 30
    }
}
