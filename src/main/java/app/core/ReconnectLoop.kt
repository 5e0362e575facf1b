package app.core

import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.delay

internal suspend fun reconnectLoop(service: SingBoxService) {
    val delays = longArrayOf(5_000, 7_000, 10_000, 15_000)
    var attempt = 0
    // Exits only on CONNECTED or IDLE; any other state retries indefinitely.
    while (true) {
        attempt++
        // Видимый индикатор — пользователь понимает что происходит
        SingBoxService._lastError.value = "Восстанавливаем соединение… (попытка $attempt)"
        try {
            // 1) Ждём пока появится сеть.
            if (!service.hasUsableNetwork()) {
                delay(5_000)
                if (SingBoxService._state.value == ServiceStatus.IDLE) return
                // Skips the backoff, but the attempt still counts toward longer delays.
                continue
            }

            // 2) Если start в процессе — сначала ждём её, потом stop.
            service.startJob?.join()

            // 3) Останавливаем bridge и запоминаем текущие счётчики трафика.
            try {
                // Stop errors are ignored so the bridge reference is always cleared.
                service.bridge?.stop()
            } catch (_: Exception) {
            }
            service.bridge = null
            val myUid = android.os.Process.myUid()
            // A negative count means unsupported and is recorded as zero.
            TrafficBaseline.rxBytes = (android.net.TrafficStats.getUidRxBytes(myUid).takeIf { it >= 0 } ?: 0L)
            TrafficBaseline.txBytes = (android.net.TrafficStats.getUidTxBytes(myUid).takeIf { it >= 0 } ?: 0L)

            // 4) Пробуем стартовать.
            service.startVpn()
            // Waits for the new start before reading the state.
            service.startJob?.join()

            // Даём ~1.5 сек и проверяем итоговое состояние.
            delay(1_500)

            when (SingBoxService._state.value) {
                ServiceStatus.CONNECTED -> {
                    // Соединение восстановлено — сбрасываем индикатор ошибки.
                    SingBoxService._lastError.value = null
                    return
                }
                ServiceStatus.IDLE -> return  // сервис остановлен
                else -> {} // иначе — переходим к backoff
            }
        } catch (_: Throwable) {
            // Глотаем любую ошибку и переходим к backoff.
            // Кэнсел-сигнал coroutines (CancellationException) пробросится через delay ниже.
        }

        // Attempt 1 waits 5 s, 2 waits 7 s, 3 waits 10 s, 4 and later 15 s.
        val delayMs = delays[attempt.minus(1).coerceIn(0, delays.size - 1)]
        delay(delayMs)
        // После каждого delay — gate на IDLE. Если юзер остановил VPN пока ждали —
        // выходим сразу, без лишней попытки recovery.
        if (SingBoxService._state.value == ServiceStatus.IDLE) return
    }
}
