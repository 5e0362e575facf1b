package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The VPN toggle's states: on, busy (connecting or disconnecting) and off. */
enum class ToggleState { ON, BUSY, OFF }

/** The knob is white in both themes. */
val knobColor = Color.White

/** The track when not on: the theme's outline colour, so it reads on light and dark backgrounds. */
@Composable
fun trackOffColor(): Color = MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)

@Composable
fun dotOffColor(): Color = MaterialTheme.colorScheme.onSurface

/** Runs a block for invokeAllSuspend, which collects its actions inside it. */
fun interface BlockRunner {
    suspend fun execute(block: suspend () -> Unit)
}
