/*
 * Moves two Animatables by the packed x and y deltas, snapping each to a value passed through
 * Delay2.clamp.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

suspend fun OffsetAnimator(
    offsetX: Animatable<Float, AnimationVector1D>,
    scrollState: OffsetBits,
    lowerBound: Float,
    offsetY: Animatable<Float, AnimationVector1D>,
    upperBound: Float,
    bounds: MutableState<*>
) {
    // snapTo jumps without animation; both axes share lowerBound but take separate upper limits
    // from BugReportComposables.
    offsetX.snapTo(
        Delay2.clamp(offsetX.value + OffsetBits.getX(scrollState.packedValue),
            lowerBound,
            BugReportComposables.maxOffsetX(upperBound, lowerBound, bounds))
    )

    offsetY.snapTo(
        Delay2.clamp(offsetY.value + OffsetBits.getY(scrollState.packedValue),
            lowerBound,
            BugReportComposables.maxOffsetY(upperBound, lowerBound, bounds))
    )
}
