/*
 * Kind 0 calls onTaskStart; any other kind tells the owner's element, as a ModifierLocalConsumer,
 * that its locals were updated.
 */
package app.core

import androidx.compose.ui.modifier.ModifierLocalConsumer

class ModifierLocalTask(
    private val owner: ModifierOwner,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.onTaskStart()
            else -> (owner.element as ModifierLocalConsumer).onModifierLocalsUpdated(owner)
        }
    }
}
