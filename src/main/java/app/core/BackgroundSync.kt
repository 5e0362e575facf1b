/*
 * Relays drag events from a Compose pointer-input scope into a StateStore, one store method per
 * drag callback.
 */
package app.core

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Forwards drag gestures detected in [scope] to [store]. */
class BackgroundSync(
    private val scope: PointerInputScope,
    private val store: StateStore,
) {
    /**
     * Keeps suspending and handling gestures until the calling coroutine is cancelled.
     */
    suspend fun run() {
        scope.detectDragGestures(
            onDragStart = { offset -> store.onDragStart(offset) },
            onDragEnd = { store.onDragEnd() },
            onDragCancel = { store.onDragCancel() },
            onDrag = { change, dragAmount -> store.onDrag(change, dragAmount) },
        )
    }
}
