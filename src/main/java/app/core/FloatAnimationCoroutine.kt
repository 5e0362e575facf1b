package app.core

/** Animates this [Animatable] to [to] with a spring (damping 0.62, stiffness 400). */
suspend fun Animatable.animateFloatTo(to: Float) {
    // A damping ratio below 1 overshoots the target slightly before settling.
    animateTo(
        targetValue = to,
        animationSpec = androidx.compose.animation.core.spring(
            dampingRatio = 0.62f,
            stiffness = 400f,
        ),
    )
}
