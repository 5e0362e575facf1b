package app.core

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Stands for Compose's EnterExitTransitionKt under the files' name, with its default-argument forms ([mask] bit 1: the alpha or scale's default). */
object EnterExitTransitions {
    @JvmStatic fun slideInHorizontally(spec: FiniteAnimationSpec<IntOffset>, offset: (Int) -> Int): EnterTransition = androidx.compose.animation.slideInHorizontally(spec, offset)

    @JvmStatic fun slideOutHorizontally(spec: FiniteAnimationSpec<IntOffset>, offset: (Int) -> Int): ExitTransition = androidx.compose.animation.slideOutHorizontally(spec, offset)

    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = androidx.compose.animation.fadeIn(spec)

    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = androidx.compose.animation.fadeOut(spec)

    @JvmStatic fun scaleIn(spec: FiniteAnimationSpec<Float>, initialScale: Float): EnterTransition = androidx.compose.animation.scaleIn(spec, initialScale)
}

/** Compose's shared default lambdas under the files' name: SizeTransform's size animation. */
object SharedLambdas {
    @JvmField val sizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> =
        { _, _ -> spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize(1, 1)) }
}
