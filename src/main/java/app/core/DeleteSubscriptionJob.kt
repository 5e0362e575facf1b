/*
 * Deletes one user service through the app's API and reports the outcome with a toast, and
 * onDeleted runs after the success message. A cancellation is rethrown before any state is
 * touched, so the flags are reset only when the call finishes or fails.
 */
package app.core

import android.content.Context
import android.widget.Toast
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.UserService
import kotlin.coroutines.cancellation.CancellationException

 class DeleteSubscriptionJob (
     private val context: Context,
     private val onDeleted: () -> Unit,
     private val service: UserService,
     private val isDeleting: MutableState<Boolean>,
     private val deleteError: MutableState<String?>
 ) {
    suspend fun run() {
            val app = context.applicationContext as App
            // Any throwable other than cancellation counts as a failed delete, so the flags below are reset.
            val ok = try {
                app.api.deleteSubscription(service.userServiceId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                false
            }
            // Both flags are cleared on success and on failure alike, so the screen leaves its
            // deleting state either way.
            isDeleting.value = false
            deleteError.value = null
            if (ok) {
                Toast.makeText(context, "Подписка удалена", Toast.LENGTH_SHORT).show()
                onDeleted()
            } else {
                Toast.makeText(
                    context,
                    "Не удалось удалить, попробуй позже",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
}
