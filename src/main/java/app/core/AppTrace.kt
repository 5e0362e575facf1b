package app.core

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Whose line a trace line is; the prefix marks it in app_trace.log (sing-box's lines stay in memory). */
enum class TraceSource(val prefix: String?) {
    APP("A|"),
    SERVICE("S|"),
    BOX(null),
}

/**
 * The app's trace: the last lines of the app, the VPN service and sing-box, kept in memory and,
 * once file logging is on, in app_trace.log, which App replays at the next start.
 */
object AppTrace {
    private const val MAX_LINES = 1000

    @JvmField
    var logFile: File? = null

    private val lines = ArrayDeque<Pair<TraceSource, String>>()
    private var fileLogging = false

    @JvmStatic
    fun timestamp(): String = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())

    fun append(source: TraceSource, text: String, toFile: Boolean) {
        synchronized(lines) {
            lines.addLast(source to text)
            if (lines.size > MAX_LINES) lines.removeFirst()
            val file = logFile
            if (toFile && fileLogging && file != null && source.prefix != null) {
                runCatching { file.appendText(source.prefix + text + "\n") }
            }
        }
    }

    /** Switching file logging on writes the kept lines anew, so the file holds at most MAX_LINES. */
    fun setFileLogging(enabled: Boolean) {
        synchronized(lines) {
            fileLogging = enabled
            val file = logFile ?: return
            if (enabled) {
                runCatching {
                    file.writeText(lines.filter { it.first.prefix != null }.joinToString("") { it.first.prefix + it.second + "\n" })
                }
            }
        }
    }

    fun log(text: String) = append(TraceSource.APP, "[" + timestamp() + "] " + text, true)

    fun logTagged(tag: String, message: String) = log("$tag: $message")

    fun read(source: TraceSource): String =
        synchronized(lines) { lines.filter { it.first == source }.joinToString("\n") { it.second } }
}
