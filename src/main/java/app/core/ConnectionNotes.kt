/*
 * Stacks three status rows in a column pinned to the bottom centre of a full-size box with 24 dp
 * padding, rebuilt with each ServiceStatus passed in.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Under the main screen: the WireGuard countdown, the dead-tunnel warning and the session's traffic. */
@Composable
fun ConnectionNotes(vpn: ServiceStatus) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.BottomCenter) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            WgPrepCountdown()
            // DriftWarning draws text only after ConnectionWatcher finds the connected tunnel
            // dead; passing vpn restarts its probe effect on each status change.
            DriftWarning(vpn)
            TrafficFigures(vpn)
        }
    }
}
