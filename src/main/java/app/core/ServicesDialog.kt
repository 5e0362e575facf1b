package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.UserService
import kotlinx.coroutines.launch

/**
 * "Выбрать подписку": the user's services (fetched anew on opening), the one in use marked. A row
 * chooses its service (it becomes the one the subscription and the VPN use); each row can get a
 * note ("Заметка", saved at once and taken back if the server refuses it) and be deleted after a
 * confirmation. UserListContent, the compiled form of this list, is not in the build (README).
 */
@Composable
fun ServicesDialog(subscriptions: SubscriptionViewModel, state: SubscriptionState, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val app = context.applicationContext as App
    val scope = rememberCoroutineScope()
    val notes = remember { mutableStateMapOf<Int, String>() }
    val edited = remember { mutableStateListOf<Int>() }
    var noting by remember { mutableStateOf<UserService?>(null) }
    var deleting by remember { mutableStateOf<UserService?>(null) }
    val isDeleting = remember { mutableStateOf(false) }
    val deleteError = remember { mutableStateOf<String?>(null) }

    // The list is fetched anew when it opens.
    LaunchedEffect(Unit) { subscriptions.reloadSubscription() }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Выбрать подписку") },
        text = {
            Column {
                state.services.forEachIndexed { index, service ->
                    val id = service.userServiceId
                    val note = if (id in edited) notes[id] else service.note
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(
                            Modifier.weight(1f).clickable {
                                scope.launch {
                                    app.repository.selectService(service.kindOrCategory, id)
                                    runCatching { app.api.fetchSubscription(fresh = true, userServiceId = id) }
                                    subscriptions.refresh(force = true)
                                    onDismiss()
                                }
                            }.padding(vertical = 8.dp),
                        ) {
                            Text((service.name ?: service.kindOrCategory) + if (id == state.activeUserServiceId) " · текущая" else "")
                            Text(note?.takeIf { it.isNotBlank() } ?: service.kindOrCategory, style = MaterialTheme.typography.bodySmall)
                        }
                        TextButton(onClick = { noting = service }) { Text("Заметка") }
                        TextButton(onClick = { deleting = service }, enabled = !isDeleting.value) { Text("Удалить") }
                    }
                    if (index != state.services.lastIndex) HorizontalDivider()
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } },
    )

    noting?.let { service ->
        var text by remember(service) { mutableStateOf(service.note.orEmpty()) }
        AlertDialog(
            onDismissRequest = { noting = null },
            title = { Text("Заметка к подписке") },
            text = { OutlinedTextField(text, { text = it }, placeholder = { Text("роутер, для мамы, ноутбук") }, modifier = Modifier.fillMaxWidth()) },
            confirmButton = {
                TextButton(onClick = {
                    noting = null
                    notes[service.userServiceId] = text
                    edited += service.userServiceId
                    scope.launch { with(NoteSaveTask(context, { subscriptions.refresh(force = true) }, edited, service, text)) { invoke() } }
                }) { Text("Сохранить") }
            },
            dismissButton = { TextButton(onClick = { noting = null }) { Text("Отмена") } },
        )
    }

    deleting?.let { service ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text("Удалить подписку?") },
            text = { Text(service.name ?: service.kindOrCategory) },
            confirmButton = {
                TextButton(onClick = {
                    deleting = null
                    isDeleting.value = true
                    scope.launch { DeleteSubscriptionJob(context, { subscriptions.refresh(force = true) }, service, isDeleting, deleteError).run() }
                }) { Text("Удалить") }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text("Отмена") } },
        )
    }
}
