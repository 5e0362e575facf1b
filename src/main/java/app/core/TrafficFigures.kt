package app.core

import android.net.TrafficStats
import android.os.Process
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import java.util.Locale

/**
 * The session's traffic while connected: the app's counters (the VPN core runs in its process) less
 * the session's TrafficBaseline, read anew at each status the core reports (every 5 s).
 */
@Composable
fun TrafficFigures(vpn: ServiceStatus) {
    val status by SingBoxManager.stateFlow.collectAsState()
    if (vpn != ServiceStatus.CONNECTED) return
    val (rx, tx) = remember(status) {
        val uid = Process.myUid()
        (TrafficStats.getUidRxBytes(uid) - TrafficBaseline.rxBytes).coerceAtLeast(0L) to
            (TrafficStats.getUidTxBytes(uid) - TrafficBaseline.txBytes).coerceAtLeast(0L)
    }
    Text("Трафик за сессию: ↓ ${formatBytes(rx)} · ↑ ${formatBytes(tx)}", style = MaterialTheme.typography.bodyMedium)
}

private fun formatBytes(bytes: Long): String = when {
    bytes < 1024 -> "$bytes Б"
    bytes < 1024 * 1024 -> String.format(Locale.ROOT, "%.1f КБ", bytes / 1024.0)
    else -> String.format(Locale.ROOT, "%.1f МБ", bytes / (1024.0 * 1024))
}
