package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun toggleBlink(enabled: Boolean, flagState: MutableState<Boolean>, pulseState: MutableState<Boolean>) {
    if (enabled) {
        flagState.value = true
    } else if (flagState.value) {
        // The pulse runs only on a true-to-false change, for 2200 ms.
        flagState.value = false
        pulseState.value = true
        delay(2200)
        pulseState.value = false
    }
}
