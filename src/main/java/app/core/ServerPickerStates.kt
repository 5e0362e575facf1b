package app.core

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf

// The server picker's state, which the picker (NodeListKt, ServerPickerSheetContent) reads under
// one set of names and the ping and speed test (PingTestRunner, GeoCodeLoader) write under another:
// each pair below is one value.

/** A server's latency: its milliseconds (null: unreachable or not measured yet) and whether it is being measured. */
data class LatencyState(@JvmField val latencyMs: Long?, @JvmField val checking: Boolean)

/** Each server's latency by its code (an outbound's tag on the direct path); the picker redraws as it changes. */
open class ResultMap : MutableMap<String, LatencyState> by mutableStateMapOf()

class ServerPicker : ResultMap()

typealias LatencyMap = ResultMap

/** The picker's results and sort: the latencies, whether a test runs (activeState), and the sort ("ping", "speed" or none). */
object ServerPickerState {
    @JvmField val current = ServerPicker()

    @JvmField val activeState = mutableStateOf(false)

    @JvmField val textState = mutableStateOf<String?>(null)
}

/** The test's status line, whether the test running is the speed test, and each server's speed (Mbit/s). */
object ServerState {
    @JvmField val statusText = mutableStateOf("")

    @JvmField val isTestingState = mutableStateOf(false)

    @JvmField val serverList: MutableMap<String, Double> = mutableStateMapOf()
}

open class StoreInstance

/** The speed test's side of ServerState, and the server being measured now. */
object SpeedTestStore : StoreInstance() {
    @JvmField val results = ServerState.serverList

    @JvmField val currentTag = mutableStateOf<String?>(null)

    @JvmStatic fun setStatus(status: String) {
        ServerState.statusText.value = status
    }

    @JvmStatic fun setCurrentTag(tag: String?) {
        currentTag.value = tag
    }
}

/** The ping and speed test's side of the same state. */
object PingUiState {
    val running get() = ServerPickerState.activeState

    val speedTest get() = ServerState.isTestingState

    /** The sort the last test leaves: by its own results. */
    val phase get() = ServerPickerState.textState

    val startTime = mutableStateOf<Long?>(null)

    val log = mutableStateListOf<String>()

    fun setMessage(message: String) = SpeedTestStore.setStatus(message)

    /** The server being measured (null: none). */
    fun reset(tag: String?) = SpeedTestStore.setCurrentTag(tag)
}

/** How far the speed test is: servers measured of all. */
open class ProgressCounter {
    @JvmField var total = 0

    @JvmField var completed = 0
}

typealias ResultSink = ProgressCounter

/**
 * The server chosen in the picker, kept as the last server: the connect after a reboot goes to it
 * (BootReceiver, LastServerCodeQuery). A blank code is none (the server's choice).
 */
suspend fun SettingsRepository.selectCountry(code: String?) = setLastServerCode(code?.takeIf { it.isNotBlank() })
