/*
 * Saves a note for the user's service through the app API. On success it calls onSaved. On failure
 * it removes the service id from noteList and shows a long toast.
 */
package app.core

import android.content.Context
import android.widget.Toast
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.UserService
import kotlinx.coroutines.CoroutineScope

/**
 * Сохраняет заметку к сервису. При неудаче убирает id сервиса из [noteList]
 * и показывает тост.
 */
class NoteSaveTask(
    private val context: Context,
    private val onSaved: () -> Unit,
    private val noteList: MutableCollection<Int>,
    private val userService: UserService,
    private val noteText: String,
) {
public suspend fun CoroutineScope.invoke() {
        val app = context.applicationContext as App
        // Any exception becomes false here, so a thrown error and a false API result both take the
        // failure branch.
        val ok = runCatching {
            val id = userService.userServiceId
            app.api.saveServiceNote(id, noteText)
        }.getOrDefault(false)
        if (ok) {
            onSaved()
        } else {
            val id = userService.userServiceId
            noteList.remove(id)
            Toast.makeText(context, "Не удалось сохранить заметку", Toast.LENGTH_LONG).show()
        }
    }
}
