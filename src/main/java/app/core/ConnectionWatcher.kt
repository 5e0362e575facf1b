package app.core

import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Проверяет, что подключённое соединение реально пропускает трафик.
 * Выставляет [drift], если сервис по-прежнему подключён, а ни одна
 * из проверок не прошла — соединение "мёртвое".
 */
class ConnectionWatcher(
    private val drift: MutableState<Boolean>,
    private val status: MutableState<ServiceStatus>
){
    suspend fun run() {
        drift.value = false
        if (status.value != ServiceStatus.CONNECTED) return
        // The state is checked again after the wait, because the service may have dropped in the
        // meantime.
        delay(8_000)
        if (SingBoxService.state.value != ServiceStatus.CONNECTED) return

        var alive = false
        // The worst case is three failed probes plus 7.5 s of pauses, since the pause also follows
        // the last attempt.
        for (attempt in 0 until 3) {
            val success = withContext(Dispatchers.IO) {
                probeConnection()
            }
            if (success) {
                alive = true
                break
            }
            delay(2_500)
        }
        drift.value = if (alive) {
            false
        } else {
            // If the service disconnected during probing, that is not reported as drift.
            SingBoxService.state.value == ServiceStatus.CONNECTED
        }
    }
}
