package app.core

import android.os.Build
import android.os.SystemClock
import core.LogFileWriter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

/**
 * Records crashes and interrupted connects: each record is queued for the remote log, which the
 * API client sends with the rest of the queue.
 */
object CrashJournal {
    @JvmField
    var dir: java.io.File? = null

    @JvmStatic
    fun record(kind: String, message: String) {
        val encoded = Json.encodeToString(JsonPrimitive.serializer(), JsonPrimitive(message.take(3500)))
        LogFileWriter.append("{\"level\":\"error\",\"tag\":\"$kind\",\"message\":$encoded}")
    }

    /** The process and device at the time of the record. */
    @JvmStatic
    fun describeState(): String {
        val runtime = Runtime.getRuntime()
        val usedMb = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)
        return "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}) · uptime ${SystemClock.elapsedRealtime() / 1000} s · heap $usedMb/${runtime.maxMemory() / (1024 * 1024)} MB"
    }
}

/** Records an uncaught exception, then hands it on to the handler that was installed before. */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        runCatching {
            CrashJournal.record("crash", "${thread.name}: ${error.stackTraceToString()} · ${CrashJournal.describeState()}")
            AppTrace.logTagged("crash", error.toString())
        }
        previous?.uncaughtException(thread, error)
    }
}
