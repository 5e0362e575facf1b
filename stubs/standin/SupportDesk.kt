/*
 * The backend stand-in's support desk (part of BackendStandIn): each device's support tickets with
 * their messages (the logs and attachments sent with them), the files uploaded for them, the
 * ratings of closed tickets, and the developers' feedback thread. The desk's own side (a reply, a
 * closed ticket, the developers' answer) is a test's own call or the start's `support` and
 * `feedback` steps.
 */
package standin

import com.sun.net.httpserver.HttpExchange
import java.net.URLConnection
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class SupportDesk(private val backend: BackendStandIn) {
    @Serializable
    class Message(val id: Int, val role: String, val message: String, val user_name: String, val created_at: String,
                  val attachments: List<JsonObject> = emptyList(), val logs: JsonObject? = null)

    @Serializable
    class Ticket(val internal_ticket_id: Int, val device: String, var status: String = "open", var rating: Int? = null,
                 val messages: MutableList<Message> = mutableListOf())

    @Serializable
    class StoredFile(val id: String, val device: String, val name: String, val mime: String, val data: String)

    @Serializable
    class Reply(val body: String, val createdAt: String)

    @Serializable
    class FeedbackItem(val id: Int, val device: String, val message: String, val createdAt: String, val logs: JsonObject? = null,
                       val replies: MutableList<Reply> = mutableListOf())

    @Serializable
    class State(val tickets: MutableList<Ticket> = mutableListOf(), val files: MutableList<StoredFile> = mutableListOf(),
                val feedback: MutableList<FeedbackItem> = mutableListOf(), val unseen: MutableSet<String> = mutableSetOf())

    private var state = State()
    private var nextId = 1

    init {
        backend.route("GET /support/ticket") { call -> synchronized(this) { buildJsonObject { ticket(device(call))?.let { put("ticket", json(it)) } } } }
        backend.route("GET /support/messages") { call -> synchronized(this) { messages(ticket(device(call))) } }
        backend.route("POST /support/messages") { call -> synchronized(this) { send(call, false) } }
        backend.route("POST /support/upsert") { call -> synchronized(this) { send(call, true) } }
        backend.route("POST /support/rate") { call -> synchronized(this) { rate(call) } }
        backend.route("GET /feedback/mine") { call -> synchronized(this) { thread(device(call)) } }
        backend.route("POST /feedback/mine") { call -> synchronized(this) { feedback(call) } }
        backend.route("POST /feedback/mine/seen") { call -> synchronized(this) { state.unseen -= device(call); buildJsonObject { put("ok", true) } } }
        backend.context("/support/upload") { exchange -> upload(exchange) }
        backend.context("/support/files/") { exchange -> file(exchange) }
    }

    private fun device(call: BackendStandIn.Call) = backend.device(call).id

    /** The device's latest ticket; with no device, the latest of any (the start has one device). */
    @Synchronized
    fun ticket(device: String?): Ticket? = state.tickets.lastOrNull { device == null || it.device == device }

    /** The desk answers on the ticket (support's reply). */
    @Synchronized
    fun reply(text: String, device: String? = null): Message {
        val ticket = ticket(device) ?: error("no ticket to answer")
        return Message(nextId++, "support", text, "Поддержка", now()).also { ticket.messages += it }
    }

    /** The desk closes the ticket. */
    @Synchronized
    fun close(device: String? = null) {
        ticket(device)?.status = "closed"
    }

    /** The developers answer the latest message of the thread; the device has a reply it hasn't seen. */
    @Synchronized
    fun answer(text: String, device: String? = null) {
        val item = state.feedback.lastOrNull { device == null || it.device == device } ?: error("no message to answer")
        item.replies += Reply(text, now())
        state.unseen += item.device
    }

    @Synchronized
    fun feedback(device: String? = null): List<FeedbackItem> = state.feedback.filter { device == null || it.device == device }

    /** The desk's side as the start's steps give it: `support reply <text>`, `support close`, `feedback reply <text>`. */
    fun act(side: String, step: String) {
        val (verb, text) = (step.split(" ", limit = 2) + "").let { it[0] to it[1] }
        when {
            side == "feedback" && verb == "reply" -> answer(text)
            verb == "reply" -> reply(text)
            verb == "close" -> close()
            else -> error("unknown step: $side $step")
        }
    }

    private fun send(call: BackendStandIn.Call, upsert: Boolean): JsonElement {
        val device = device(call)
        var ticket = ticket(device)?.takeIf { it.status != "closed" }
        if (ticket == null) {
            if (!upsert) throw backend.error(409, "no_open_ticket", "Нет открытого обращения.")
            ticket = Ticket(nextId++, device).also { state.tickets += it }
        }
        val logs = call.body["logs"]?.jsonObject
        val attachments = call.body["attachments"]?.jsonArray?.map { it.jsonObject }.orEmpty()
        ticket.messages += Message(nextId++, "user", call.string("message"), "", now(), attachments, logs)
        println("[support] ticket ${ticket.internal_ticket_id}: «${call.string("message")}»" +
            (logs?.let { " with logs: " + it.keys.joinToString() } ?: "") + (if (attachments.isEmpty()) "" else ", files: ${attachments.size}"))
        return buildJsonObject { put("internal_ticket_id", ticket.internal_ticket_id) }
    }

    private fun rate(call: BackendStandIn.Call): JsonElement {
        val ticket = ticket(device(call))?.takeIf { it.status == "closed" } ?: throw backend.error(409, "not_closed", "Обращение ещё не закрыто.")
        ticket.rating = call.body["rating"]?.jsonPrimitive?.intOrNull?.takeIf { it in 1..5 } ?: throw backend.error(400, "bad_rating", "Оценка от 1 до 5.")
        return buildJsonObject { put("ok", true) }
    }

    private fun json(ticket: Ticket) = buildJsonObject {
        put("internal_ticket_id", ticket.internal_ticket_id)
        put("external_ticket_id", "T-${ticket.internal_ticket_id}")
        put("status", ticket.status)
        ticket.rating?.let { put("rating", it) }
    }

    private fun messages(ticket: Ticket?) = buildJsonObject {
        put("messages", buildJsonArray { ticket?.messages?.forEach { add(JsonObject(Json.encodeToJsonElement(Message.serializer(), it).jsonObject - "logs")) } })
    }

    private fun feedback(call: BackendStandIn.Call): JsonElement {
        val item = FeedbackItem(nextId++, device(call), call.string("message"), now(), call.body["logs"]?.jsonObject)
        state.feedback += item
        println("[feedback] «${item.message}»" + (item.logs?.let { " with logs: " + it.keys.joinToString() } ?: ""))
        return buildJsonObject { put("id", item.id) }
    }

    private fun thread(device: String) = buildJsonObject {
        put("hasUnread", device in state.unseen)
        put("items", buildJsonArray {
            state.feedback.filter { it.device == device }.forEach { item ->
                add(buildJsonObject {
                    put("id", item.id)
                    put("message", item.message)
                    put("createdAt", item.createdAt)
                    item.replies.lastOrNull()?.let { put("repliedAt", it.createdAt) }
                    put("replies", Json.encodeToJsonElement(ListSerializer(Reply.serializer()), item.replies))
                })
            }
        })
    }

    /** POST /support/upload: multipart/form-data, one part named "file" a file; each is kept and described. */
    private fun upload(exchange: HttpExchange) = answer(exchange) {
        val call = BackendStandIn.Call("POST", "/support/upload", emptyMap(), JsonObject(emptyMap()),
            exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "))
        val device = device(call)
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: throw backend.error(400, "bad_request", "Нужен multipart/form-data")
        val files = parts(exchange.requestBody.readBytes(), boundary).map { (name, bytes) ->
            val fileName = name ?: "file"
            val mime = URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream"
            synchronized(this) { StoredFile(backend.randomId(8), device, fileName, mime, Base64.getEncoder().encodeToString(bytes)).also { state.files += it } }
        }
        buildJsonObject {
            put("files", buildJsonArray {
                files.forEach { f ->
                    add(buildJsonObject {
                        put("file_id", f.id)
                        put("url", backend.url + BackendStandIn.PREFIX + "/support/files/" + f.id)
                        put("file_name", f.name)
                        put("mime_type", f.mime)
                        put("file_size", Base64.getDecoder().decode(f.data).size.toLong())
                    })
                }
            })
        }
    }

    /** Answers as the stand-in's JSON routes do: the body, or the ApiError a handler threw. */
    private fun answer(exchange: HttpExchange, body: () -> JsonElement) {
        val (status, json) = try {
            200 to body()
        } catch (reply: BackendStandIn.Reply) {
            reply.status to reply.body
        }
        val path = exchange.requestURI.path.removePrefix(BackendStandIn.PREFIX)
        backend.requests += "${exchange.requestMethod} $path → $status"
        println("[backend] ${exchange.requestMethod} $path → $status")
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The multipart parts named "file": (file name, bytes). */
    private fun parts(body: ByteArray, boundary: String): List<Pair<String?, ByteArray>> =
        String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).filterNot { it.startsWith("--") }.mapNotNull { part ->
            val end = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = String(part.substring(0, end).toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            if ("name=\"file\"" !in headers) return@mapNotNull null
            Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) to part.substring(end + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }

    /** GET /support/files/{id}: the file's bytes with its type. */
    private fun file(exchange: HttpExchange) {
        val id = exchange.requestURI.path.substringAfterLast('/')
        val file = synchronized(this) { state.files.firstOrNull { it.id == id } }
        backend.requests += "GET /support/files/$id → ${if (file == null) 404 else 200}"
        if (file == null) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        val bytes = Base64.getDecoder().decode(file.data)
        exchange.responseHeaders.add("Content-Type", file.mime)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Synchronized
    fun save(): JsonElement = Json.encodeToJsonElement(State.serializer(), state)

    @Synchronized
    fun load(saved: JsonElement) {
        state = Json.decodeFromJsonElement(State.serializer(), saved)
        nextId = (state.tickets.flatMap { t -> t.messages.map { it.id } + t.internal_ticket_id } + state.feedback.map { it.id }).maxOrNull()?.plus(1) ?: 1
    }

    private fun now(): String = TIME.format(Instant.now())

    companion object {
        private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC)
    }
}
