package core

import java.io.File

/** The queue of remote-log lines that could not be sent: one JSON body a line. */
object LogFileWriter {
    @JvmField
    var dir: File? = null

    @JvmField
    val lock = Any()

    fun append(line: String) {
        synchronized(lock) {
            runCatching { dir?.let { File(it, "remote_log_queue.jsonl").appendText(line + "\n") } }
        }
    }
}
