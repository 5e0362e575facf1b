/*
 * Starts a new press at the given position. Any press still tracked in state is first ended with a
 * Cancel, so no earlier press is left open.
 */
package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class PendingStateWriter(
    private val state: MutableState<PressInteraction.Press?>,
    private val position: Offset,
    private val interactionSource: MutableInteractionSource?
) {
    suspend fun apply() {
        // A press that is still active gets cancelled before the new one starts.
        state.value?.let { previous ->
            interactionSource?.emit(PressInteraction.Cancel(previous))
            state.value = null
        }
        val press = PressInteraction.Press(position)
        // With a null interactionSource nothing is emitted, but state is still tracked.
        interactionSource?.emit(press)
        // Stored so a later call can Release or Cancel this press.
        state.value = press
    }
}
