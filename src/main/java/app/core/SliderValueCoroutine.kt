/*
 * Animates slider.animatable toward value, spec chosen by useSpring; skipped when animatable is
 * null.
 */
package app.core

import androidx.compose.material3.a

suspend fun animateSlider(slider: SliderAnimationState, value: Float) {
    slider.animatable?.animateTo(
        targetValue = value,
        animationSpec = if (slider.useSpring) a.f else a.g
    )
}
