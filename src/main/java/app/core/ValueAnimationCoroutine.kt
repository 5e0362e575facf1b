package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate

suspend fun ControllerScope.animateValue(controller: ScrollableController, distance: Long, spec: AnimationSpec<Float>) {
    val target = controller.mainAxisValue(distance)
    // Always starts at zero with no velocity under the given spec; spec also goes to
    // AnimationLambda.
    animate(
        initialValue = 0.0f,
        targetValue = target,
        initialVelocity = 0.0f,
        animationSpec = spec,
        block = AnimationLambda(spec, controller, this, 2)
    )
}
