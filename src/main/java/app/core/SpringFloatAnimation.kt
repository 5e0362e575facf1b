/*
 * Springs the dispatcher's animation state to zero with stiffness 400, treating values within 0.5
 * of zero as settled.
 */
package app.core

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring

class SpringFloatAnimation(
    private val state: ChannelDispatcher,
) {

    suspend operator fun invoke() {
        state.animationState.animateTo(
            0f,
            spring(stiffness = 400f, visibilityThreshold = 0.5f),
            sequentialAnimation = true
        )
    }
}
