/*
 * Keeps a flag set while enabled; turning off after it was set raises a pulse for 2.2 seconds.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun toggleBlink(enabled: Boolean, flagState: MutableState<Boolean>, pulseState: MutableState<Boolean>) {
    if (enabled) {
        flagState.value = true
    } else if (flagState.value) {
        flagState.value = false
        pulseState.value = true
        delay(2200)
        pulseState.value = false
    }
}

/** The picker's effect on a change of refreshing (NodeListKt.showServerSheet): [toggleBlink]. */
class ToggleBlinker(
    private val enabled: Boolean,
    private val flagState: MutableState<Boolean>,
    private val pulseState: MutableState<Boolean>,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation reruns the toggle with the values captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = toggleBlink(enabled, flagState, pulseState)
}
