/*
 * Animates the holder's progress back to zero with the given spec, suspending until the animation
 * finishes or is cancelled.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class ProgressResetJob(
    private val viewModel: ProgressHolder,
    private val animationSpec: AnimationSpec<Float>,
) {

    suspend fun run() {
        val progress = viewModel.progress as Animatable<Float, AnimationVector1D>
        progress.animateTo(0f, animationSpec)
    }
}
