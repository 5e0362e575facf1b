/*
 * Function object that builds a fresh LayoutNode through LayoutNodeBuilder on each invoke, from
 * the stored context, composition context, modifier, config and id. ownerView must implement
 * Owner, because the cast runs on every invoke and fails then, not at construction.
 */
package app.core

import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner

private class LayoutNodeFactory(
    private val context: Context,
    private val compositionContext: CompositionContext,
    private val modifier: Modifier,
    private val layoutConfig: LayoutConfig,
    private val layoutId: Int,
    private val ownerView: View
) : () -> LayoutNode {
    override operator fun invoke(): LayoutNode {
        return LayoutNodeBuilder(
            context = context,
            compositionContext = compositionContext,
            modifier = modifier,
            layoutConfig = layoutConfig,
            layoutId = layoutId,
            owner = ownerView as Owner,
        ).layoutNode
    }
}
