package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring

suspend fun ControllerScope.animateValue(controller: ScrollableController, distance: Long, spec: AnimationSpec<Float>) {
    val target = controller.mainAxisValue(distance)
    // Always starts at zero with no velocity under a default spring; spec goes only to
    // AnimationLambda.
    animate(
        initialValue = 0.0f,
        targetValue = target,
        initialVelocity = 0.0f,
        animationSpec = spring(),
        block = AnimationLambda(spec, controller, this, 2)
    )
}
