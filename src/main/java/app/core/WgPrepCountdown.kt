package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cfd.trafanet.vpn.vpn.SingBoxService

/** The seconds a WireGuard connect still waits for its fresh peer (SingBoxService.wgPrepareWait). */
@Composable
fun WgPrepCountdown() {
    val seconds by SingBoxService.prepCountdown.collectAsState()
    seconds?.let { Text("Готовим свежий пир WireGuard… $it с", style = MaterialTheme.typography.bodyMedium) }
}
