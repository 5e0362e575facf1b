@file:JvmName("ToggleSwitchKt")

package app.core

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * VPN toggle switch with the states ON / BUSY / off.
 *
 * The track colour and knob position animate with the state, a breathing
 * halo glows behind the track while ON, and the track squeezes slightly
 * while pressed. Taps are ignored while BUSY.
 */
@Composable
fun ToggleSwitch(
    state: ToggleState,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The primary colour drives the ON track, the halo, the spinner and the ON dot, so they change
    // together with the theme.
    val accent = MaterialTheme.colorScheme.primary

    // BUSY and off both use trackOffColor(); only ON fades to the accent, over 360 ms.
    val trackColor by animateColorAsState(
        targetValue = if (state == ToggleState.ON) accent else trackOffColor(),
        animationSpec = tween(360),
        label = "trackColor",
    )

    val trackWidth = 280.dp
    // The track is 96 dp tall and the knob 80 dp, leaving knobInset 8 dp above and below the knob.
    val trackHeight = 96.dp
    // When ON the offset is 280 − 80 − 8 = 192 dp, so the knob keeps an 8 dp gap at either end.
    val knobSize = 80.dp
    val knobInset = 8.dp

    // Knob slides between the two ends of the track with a bouncy spring.
    val knobOffset by animateDpAsState(
        targetValue = if (state == ToggleState.ON) trackWidth - knobSize - knobInset else knobInset,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "knobOffset",
    )

    val breathing by rememberInfiniteTransition(label = "breathing").animateFloat(
        initialValue = 0.45f,
        targetValue = 0.95f,
        animationSpec = infiniteRepeatable(tween(2400), RepeatMode.Reverse),
        label = "breathing",
    )
    // Breathing swings between 0.45 and 0.95, so the halo alpha pulses between about 0.081 and
    // 0.171 while ON.
    val haloAlpha = if (state == ToggleState.ON) breathing * 0.18f else 0f

    // Remembered so the same source survives recomposition; clickable writes presses into it and
    // collectIsPressedAsState reads them back.
    val interaction = remember {
        MutableInteractionSource()
    }
    val pressed by interaction.collectIsPressedAsState()
    // Shrinks the track to 97% while pressed; with indication null on the track, this squeeze is
    // the only press feedback.
    val pressScale by animateFloatAsState(
        targetValue = if (pressed) 0.97f else 1f,
        animationSpec = spring(stiffness = 400f),
        label = "pressScale",
    )

    // The outer box is 16 dp taller than the track, leaving 8 dp above and below for the halo and
    // the knob shadow.
    Box(
        modifier = modifier
            .size(width = trackWidth, height = trackHeight + 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Outer breathing halo behind the track; fully transparent unless ON.
        Box(
            modifier = Modifier
                .matchParentSize()
                .scale(1.05f)
                .alpha(haloAlpha)
                .background(Brush.radialGradient(listOf(accent, Color.Transparent))),
        )
        // Clicks are disabled while BUSY, so taps during a transition never reach onToggle.
        Box(
            modifier = Modifier
                .scale(pressScale)
                .width(trackWidth)
                .height(trackHeight)
                .clip(CircleShape)
                .background(trackColor)
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    enabled = state != ToggleState.BUSY,
                    role = Role.Button,
                    onClick = onToggle,
                ),
        ) {
            // Soft gloss over the track: light at the top, darker at the bottom.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(CircleShape)
                    .background(
                        Brush.verticalGradient(
                            0f to Color.White.copy(alpha = 0.06f),
                            0.5f to Color.Transparent,
                            1f to Color.Black.copy(alpha = 0.1f),
                        ),
                    ),
            )

            // Knob — slides from left to right with a spring.
            Box(
                modifier = Modifier
                    .offset(x = knobOffset, y = knobInset)
                    .size(knobSize)
                    .shadow(elevation = 12.dp, shape = CircleShape)
                    .clip(CircleShape)
                    .background(knobColor),
                contentAlignment = Alignment.Center,
            ) {
                // BUSY swaps the status dot for a spinner; ON and off show a 10 dp or 8 dp dot.
                if (state == ToggleState.BUSY) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(28.dp),
                        color = accent,
                        strokeWidth = 2.5.dp,
                    )
                } else {
                    // Status dot inside the knob.
                    Box(
                        modifier = Modifier
                            .size(if (state == ToggleState.ON) 10.dp else 8.dp)
                            .clip(CircleShape)
                            .background(
                                if (state == ToggleState.ON) accent else dotOffColor().copy(alpha = 0.45f),
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Lets [runner] fill the list of actions from this list, then invokes every
 * action in turn. A failing action does not stop the rest; the first failure
 * is rethrown at the end with the later ones attached as suppressed.
 */
suspend fun List<suspend () -> Any?>.invokeAllSuspend(runner: BlockRunner) {
    // The list fills only if runner runs the block; otherwise no action is invoked.
    val actions = ArrayList<suspend () -> Any?>()
    runner.execute {
        actions.addAll(this@invokeAllSuspend)
    }
    var failure: Throwable? = null
    for (action in actions) {
        try {
            action()
        } catch (e: Throwable) {
            val first = failure
            if (first == null) {
                failure = e
            } else {
                first.addSuppressed(e)
            }
        }
    }
    failure?.let { throw it }
}

fun TextStyleSource.toTextStyle(): AppTextStyle {
    return AppTextStyle(base, variant)
}
