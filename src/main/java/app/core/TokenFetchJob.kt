/*
 * Handles one press inside a pointer input scope. It launches ScheduledTaskRunner, consumes the
 * first down and starts DelayedRetry with the press handler if one was given. It then waits for
 * release or cancellation: a cancel launches ScheduledTaskRunner2, while a release is consumed,
 * launches ScheduledTaskRunner3 and passes its position to the callback. All runners share one
 * PressGestureScopeImpl and run concurrently without being awaited.
 */
package app.core

import androidx.compose.foundation.gestures.NoPressGesture
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TokenFetchJob(
    private val scope: CoroutineScope,
    private val pingTimedOut: suspend PressGestureScope.(Offset) -> Unit,
    private val callback: (Offset) -> Unit,
    private val tokenStore: PressGestureScopeImpl,
) {
    suspend operator fun invoke(pointerScope: AwaitPointerEventScope) {
        scope.launch {
            ScheduledTaskRunner(tokenStore)()
        }

        val down = pointerScope.awaitFirstDown()
        down.consume()
        // the press handler only runs when one was supplied
        if (pingTimedOut !== NoPressGesture) {
            scope.launch {
                DelayedRetry(pingTimedOut, tokenStore, down)()
            }
        }

        val up = pointerScope.waitForUpOrCancellation(PointerEventPass.Main)

        // Null means the gesture was cancelled, for example consumed elsewhere, rather than
        // released.
        if (up == null) {
            scope.launch {
                ScheduledTaskRunner2(tokenStore)()
            }
        } else {
            up.consume()
            scope.launch {
                ScheduledTaskRunner3(tokenStore)()
            }
            callback.invoke(up.position)
        }
    }
}
