package app.core

import android.Manifest
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import cfd.trafanet.vpn.MainActivity

/**
 * Before the system asks for the notifications (Android 13+, not on a TV: MainActivity's
 * needNotificationsPermission), what the user would miss without them (SubscriptionScreen's
 * NotificationsToggle and SubscriptionTerms); "Включить" asks through MainActivity's resultLauncher.
 */
@Composable
fun NotificationsExplainer(activity: MainActivity, needNotificationsPermission: Boolean) {
    var shown by remember { mutableStateOf(needNotificationsPermission) }
    if (!shown) return
    AlertDialog(
        onDismissRequest = { shown = false },
        title = slot(SubscriptionScreen.NotificationsToggle),
        text = slot(SubscriptionScreen.SubscriptionTerms),
        confirmButton = {
            TextButton(onClick = {
                shown = false
                activity.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }) { Text("Включить") }
        },
        dismissButton = { TextButton(onClick = { shown = false }) { Text("Не сейчас") } },
    )
}
