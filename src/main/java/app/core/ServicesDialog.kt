/*
 * A choice dialog over the user's services plus two follow-up dialogs, each shown while its
 * remembered holder is non-null. `noting` opens the note editor for the service in use, and
 * `deleting`, which is handed to UserListContent, opens the delete confirmation. Choosing a
 * service stores it in the repository, asks the server for that service's subscription and then
 * forces a view-model refresh. Note saves and deletions run in the composition's scope and end
 * with the same forced refresh. The rows shown are whatever the passed state holds, so they change
 * as reloadSubscription delivers.
 */
package app.core

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.UserService
import kotlinx.coroutines.launch

/**
 * The frame of "Выбрать подписку": UserListContent lists the user's services (fetched anew on
 * opening) and the titles come from SubscriptionScreen's bodies. A row chooses its service (it
 * becomes the one the subscription and the VPN use); the service in use can get a note (saved at
 * once and taken back if the server refuses it); a row's delete icon deletes after a confirmation.
 */
@Composable
fun ServicesDialog(subscriptions: SubscriptionViewModel, state: SubscriptionState, open: MutableState<Boolean>) {
    val context = LocalContext.current
    val app = context.applicationContext as App
    val scope = rememberCoroutineScope()
    // Ids of services whose note save has been started. The id is added before NoteSaveTask is
    // launched with this list, and the list lasts as long as the dialog stays composed.
    val edited = remember { mutableStateListOf<Int>() }
    var noting by remember { mutableStateOf<UserService?>(null) }
    val deleting = remember { mutableStateOf<UserService?>(null) }
    val isDeleting = remember { mutableStateOf(false) }
    val deleteError = remember { mutableStateOf<String?>(null) }
    // The service in use is the first whose id equals activeUserServiceId. With no match it is
    // null, which hides the note button and gives UserListContent an empty kind.
    val current = state.services.firstOrNull { it.userServiceId == state.activeUserServiceId }
    // Remembered so that the same callback object is passed on each recomposition. It returns at
    // once and leaves the work to the launched coroutine.
    val onSelect = remember {
        object : SuspendFunction2 {
            override fun invoke(kind: Any?, id: Any?): Any {
                // The dialog closes at once (ActionTask), so the choice goes on in the view model's scope.
                subscriptions.viewModelScope.launch {
                    app.repository.selectService(kind as String, id as Int)
                    // A failed fetch is swallowed so that the forced refresh below still runs; the
                    // selection was already stored before it.
                    runCatching { app.api.fetchSubscription(fresh = true, userServiceId = id) }
                    subscriptions.refresh(force = true)
                }
                return Unit2.INSTANCE
            }
        }
    }

    // The list is fetched anew when it opens.
    LaunchedEffect(Unit) { subscriptions.reloadSubscription() }

    AlertDialog(
        onDismissRequest = { open.value = false },
        title = slot(SubscriptionScreen.ChooseSubscription),
        text = {
            UserListContent(state.services, current?.kindOrCategory.orEmpty(), state.services, state.activeUserServiceId, onSelect, open, isDeleting, deleting)
                .invoke(wrappedComposer, 0)
        },
        confirmButton = { TextButton(onClick = { open.value = false }) { Text("Закрыть") } },
        dismissButton = current?.let { { TextButton(onClick = { noting = it }) { Text("Заметка") } } },
        containerColor = dialogColor(),
        titleContentColor = textColor(),
        textContentColor = textColor(),
    )

    // Keyed on the service, so the field starts again from that service's note, or from empty,
    // whenever a different service is noted.
    noting?.let { service ->
        var text by remember(service) { mutableStateOf(service.note.orEmpty()) }
        AlertDialog(
            onDismissRequest = { noting = null },
            title = slot(SubscriptionScreen.NoteHint),
            text = { OutlinedTextField(text, { text = it }, placeholder = slot(SubscriptionScreen.RouterHint)) },
            confirmButton = {
                TextButton(onClick = {
                    noting = null
                    edited += service.userServiceId
                    scope.launch { with(NoteSaveTask(context, { subscriptions.refresh(force = true) }, edited, service, text)) { invoke() } }
                }) { Text("Сохранить") }
            },
            dismissButton = { TextButton(onClick = { noting = null }) { Text("Отмена") } },
            containerColor = dialogColor(),
            titleContentColor = textColor(),
            textContentColor = textColor(),
        )
    }

    // The confirm button clears `deleting` and sets isDeleting before the job is launched, so
    // ServiceItem.isLoading already reads true when the job starts. The job receives isDeleting
    // and deleteError to report back.
    deleting.value?.let { service ->
        AlertDialog(
            onDismissRequest = { deleting.value = null },
            title = slot(SubscriptionScreen.DeleteSubscriptionConfirm),
            text = { Text(service.name ?: service.kindOrCategory) },
            confirmButton = {
                TextButton(onClick = {
                    deleting.value = null
                    isDeleting.value = true
                    scope.launch { DeleteSubscriptionJob(context, { subscriptions.refresh(force = true) }, service, isDeleting, deleteError).run() }
                }) { Text("Удалить") }
            },
            dismissButton = { TextButton(onClick = { deleting.value = null }) { Text("Отмена") } },
            containerColor = dialogColor(),
            titleContentColor = textColor(),
            textContentColor = textColor(),
        )
    }
}

/** The dialogs' colours follow the theme (ThemeColors). */
private fun dialogColor() = Color(ThemeColors.backgroundColor().toULong())

private fun textColor() = Color(ThemeColors.textPrimary().toULong())
