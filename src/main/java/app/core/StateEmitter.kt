/*
 * Ends the tracked press with Release when ready is true and with Cancel otherwise, then clears
 * state. If no press is tracked, it does nothing.
 */
package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

class StateEmitter(
    private val state: MutableState<PressInteraction.Press?>,
    private val ready: Boolean,
    private val interactionSource: MutableInteractionSource?
) {
    suspend fun apply() {
        state.value?.let { previous ->
            val end = if (ready) PressInteraction.Release(previous) else PressInteraction.Cancel(previous)
            interactionSource?.emit(end)
            // Cleared so a repeated call emits nothing.
            state.value = null
        }
    }
}
