/*
 * Keeps the dialog's working state in remembered slots and hands them all to startTvBinding on
 * confirm, so the button, the field and the status line redraw from whatever that call writes into
 * them.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import cfd.trafanet.vpn.App

/**
 * "Связать с ТВ" (the settings' VPN page): the code the TV shows, typed here, is confirmed with
 * the server (startTvBinding); the outcome shows under the field.
 */
@Composable
fun TvBindingDialog(app: App, open: MutableState<Boolean>) {
    // Tied to this composition, so work launched from the confirm button is cancelled once the
    // dialog leaves it.
    val scope = rememberCoroutineScope()
    // Nullable though it starts empty: the field shows orEmpty of it, so null reads as a blank
    // field.
    val pairCode = remember { mutableStateOf<String?>("") }
    // Null hides the line under the field.
    val status = remember { mutableStateOf<String?>(null) }
    val inProgress = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("Связать с ТВ") },
        text = {
            Column {
                Text("Введите код с экрана телевизора.")
                OutlinedTextField(pairCode.value.orEmpty(), { pairCode.value = it }, singleLine = true, placeholder = slot(SubscriptionScreen.PlaceholderCode))
                status.value?.let { Text(it) }
            }
        },
        confirmButton = {
            TextButton(onClick = { startTvBinding(app, scope, inProgress, status, pairCode) }, enabled = !inProgress.value) { Text("Связать") }
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text("Закрыть") } },
    )
}
