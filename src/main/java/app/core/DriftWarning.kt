package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Each time the VPN connects, ConnectionWatcher probes it; when every probe failed while it stayed
 * connected, the tunnel is dead ("drift") and the user is told to reconnect.
 */
@Composable
fun DriftWarning(vpn: ServiceStatus) {
    val drift = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf(vpn) }
    LaunchedEffect(vpn) {
        status.value = vpn
        ConnectionWatcher(drift, status).run()
    }
    if (drift.value) {
        Text("Соединение не отвечает. Переподключите VPN.", color = MaterialTheme.colorScheme.error)
    }
}
