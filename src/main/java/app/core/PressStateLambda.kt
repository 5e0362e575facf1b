/*
 * Decides whether a press indication must wait, then emits it. It first walks Compose ancestors
 * with the scroll-container traverse key and stops at the first enabled one. Only if none was
 * found does it walk the hosting Android view's parents, asking each whether it delays child
 * pressed state. When either check asks for delay, it waits TapIndicationDelay before emitting a
 * Press at pressPosition and storing it on the node.
 */
package app.core

import android.view.ViewGroup
import androidx.compose.foundation.TapIndicationDelay
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireView
import androidx.compose.ui.node.traverseAncestors
import kotlinx.coroutines.delay

private class PressStateLambda(private val node: ClickableNode, private val pressPosition: Offset, private val interactionSource: MutableInteractionSource) {
    suspend operator fun invoke() {
        // Inside scrolling containers the press is shown only after a short delay.
        var delayPress = false
        node.traverseAncestors(ScrollContainerNode.TraverseKey) { ancestor ->
            delayPress = delayPress || (ancestor as ScrollContainerNode).enabled
            // Returning false ends the traversal as soon as an enabled container sets delayPress.
            !delayPress
        }
        if (!delayPress) {
            var parent = node.requireView().parent
            // The loop ends at the first parent that is null or not a ViewGroup.
            while (parent != null && parent is ViewGroup) {
                if (parent.shouldDelayChildPressedState()) {
                    delayPress = true
                    break
                }
                parent = parent.parent
            }
        }
        if (delayPress) {
            delay(TapIndicationDelay)
        }
        val press = PressInteraction.Press(pressPosition)
        interactionSource.emit(press)
        // Set only after the optional delay and the emit, so pressInteraction stays unchanged
        // while waiting.
        node.pressInteraction = press
    }
}
