/*
 * Wraps one layout node with its own semantics configuration and builds a semantics tree on demand
 * from the layout tree. Children are found by walking down through layout nodes that carry no
 * semantics, and the parent is found by climbing up. When merging is enabled, a node that merges
 * its descendants folds the configurations of its non-merging descendants into a copy of its own
 * configuration. Fake children for a scroll action or a label can be added, and they point back to
 * their creator through fakeParent. Bounds come from the outer coordinator, and an empty rect is
 * returned once that coordinator is detached.
 */
package app.core

import java.util.ArrayList

class SemanticsNode(
    val owner: BaseFragment,
    val mergingEnabled: Boolean,
    val layoutNode: LayoutNode,
    val unmergedConfig: SemanticsConfiguration
) {
    /**
     * Captured once at construction; createFakeNode derives the ids of fake children from it.
     */
    val layoutNodeId = layoutNode.id

    /**
     * Set only by createFakeNode. A fake node has no coordinator or children of its own.
     */
    var isFake: Boolean = false

    /**
     * When set, getParent returns it directly, so a fake child reports the node that created it.
     */
    var fakeParent: SemanticsNode? = null

    /**
     * A fake node borrows its parent's coordinator. Otherwise the layout node's outer semantics
     * node is used, or the owner when that is null.
     */
    open fun getOuterCoordinator(): NodeCoordinator? {
        if (isFake) {
            val parent = getParent()
            return parent?.getOuterCoordinator()
        }
        val selfNode = SemanticsNodeFactory.outerSemantics(layoutNode)
        return NodeCoordinators.requireCoordinator(selfNode ?: owner, 8)
    }

    fun getBoundsInRoot(): Rect {
        // Falls back to Rect.Zero both when there is no coordinator and when its tail node is no
        // longer attached.
        val coordinator = getOuterCoordinator()?.takeIf { it.tailNode().isAttached } ?: return Rect.Zero
        val rootCoordinates = Coordinates.findRoot(coordinator)
        return rootCoordinates.boundingBoxOf(coordinator, true)
    }

    open fun getLocalBounds(): Rect {
        val coordinator = getOuterCoordinator()?.takeIf { it.tailNode().isAttached } ?: return Rect.Zero
        return Coordinates.boundsOf(coordinator)
    }

    /**
     * By default, replaced semantics are included only when merging is off. A node that clears
     * semantics hides all its children unless they are explicitly requested.
     */
    fun getChildren(includeReplacedSemantics: Boolean = !mergingEnabled, includeFakeNodes: Boolean = false, includeDeactivated: Boolean = false): List<SemanticsNode> {
        if (!includeReplacedSemantics && unmergedConfig.clearsSemantics) {
            return emptyList()
        }
        if (isMerging()) {
            val results = mutableListOf<SemanticsNode>()
            collectMergingChildren(results)
            return results
        }
        return getReplacedChildren(includeFakeNodes, includeDeactivated)
    }

    /**
     * Recursive. A merging child is added as a whole. A non-merging child is replaced by its own
     * merging descendants. A non-merging child that clears semantics is dropped together with its
     * subtree.
     */
    fun collectMergingChildren(list: MutableList<SemanticsNode>) {
        val children = getReplacedChildren(includeFakeNodes = false, includeDeactivated = false)
        val size = children.size
        for (i in 0 until size) {
            val child = children[i]
            if (child.isMerging()) {
                list.add(child)
            } else if (!child.unmergedConfig.clearsSemantics) {
                child.collectMergingChildren(list)
            }
        }
    }

    open fun getParent(): SemanticsNode? {
        // The fake link takes precedence over any layout-tree lookup.
        fakeParent?.let {
            return it
        }

        // While merging, look for the nearest ancestor accepted by the merging predicate;
        // otherwise fall back to the nearest ancestor carrying semantics.
        var ancestor = if (mergingEnabled) layoutNode.parentNode() else null
        while (ancestor != null) {
            if (SemanticsNodePredicate.MERGING_ANCESTOR(ancestor)) {
                break
            } else {
                ancestor = ancestor.parentNode()
            }
        }

        // Used when merging is off or no merging ancestor was found: the nearest ancestor whose
        // nodes include kind 8.
        ancestor = ancestor ?: run {
            var parentLayoutNode = layoutNode.parentNode()
            while (parentLayoutNode != null) {
                if (parentLayoutNode.nodes.has(8)) {
                    return@run parentLayoutNode
                }
                parentLayoutNode = parentLayoutNode.parentNode()
            }
            null
        }

        if (ancestor == null) {
            return null
        }

        return SemanticsNodeFactory.createNode(ancestor, mergingEnabled)
    }

    open fun isMerging(): Boolean {
        return mergingEnabled && unmergedConfig.mergeDescendants
    }

    /**
     * A new configuration is filled on each call, so the merge below never writes into
     * unmergedConfig.
     */
    open fun getConfig(): SemanticsConfiguration = if (!isMerging()) {
        unmergedConfig
    } else {
        val mergedConfig = SemanticsConfiguration()

        mergedConfig.mergeDescendants = unmergedConfig.mergeDescendants
        mergedConfig.clearsSemantics = unmergedConfig.clearsSemantics

        mergedConfig.props.putAll(unmergedConfig.props)

        // Fold the configurations of non-merging descendants into the copy.
        mergeConfigInto(mergedConfig)

        mergedConfig
    }

    open val isLeafNode: Boolean
        get() {
            // Fake children are added only when real children exist, so including them here never
            // turns a childless node into a non-leaf.
            if (isFake || !getChildren(includeReplacedSemantics = false, includeFakeNodes = true).isEmpty()) {
                return false
            }
            // A leaf must not lie below any ancestor that merges its descendants.
            var ancestor = layoutNode.parentNode()
            while (ancestor != null) {
                val config = ancestor.semanticsConfiguration()
                if (config != null && config.mergeDescendants) {
                    return false
                }
                ancestor = ancestor.parentNode()
            }
            return true
        }

    fun mergeConfigInto(other: SemanticsConfiguration) {
        // A clearing node contributes nothing from its subtree.
        if (unmergedConfig.clearsSemantics) {
            return
        }
        val children = getReplacedChildren(includeFakeNodes = false, includeDeactivated = false)
        val size = children.size
        for (i in 0 until size) {
            val node = children[i]
            // Merging children, and everything below them, keep their own properties. They are not
            // folded in here.
            if (!node.isMerging()) {
                for ((key, value) in node.unmergedConfig.props) {
                    @Suppress("UNCHECKED_CAST")
                    val propertyKey = key as PropertyKey<Any?>
                    val existing = other.props[propertyKey]
                    val merged = propertyKey.mergePolicy(existing, value)
                    // A null result from the merge policy leaves the earlier value for that key
                    // untouched.
                    if (merged != null) {
                        other.props[propertyKey] = merged
                    }
                }
                // Depth-first: a child's properties are merged before those of its descendants, so
                // the policy sees them in that order.
                node.mergeConfigInto(other)
            }
        }
    }

    open fun getReplacedChildren(
        includeFakeNodes: Boolean = false,
        includeDeactivated: Boolean = false
    ): List<SemanticsNode> {
        if (isFake) {
            return emptyList()
        }

        val replacedChildren = ArrayList<SemanticsNode>()
        collectChildren(
            node = layoutNode,
            list = replacedChildren,
            includeDeactivatedChildren = includeDeactivated
        )

        if (includeFakeNodes) {
            val props = unmergedConfig.props
            val scrollAction = props[SemanticsKeys.SCROLL_ACTION] as ScrollAction?
            if (scrollAction != null && unmergedConfig.mergeDescendants && replacedChildren.isNotEmpty()) {
                // Added only for a merging node with real children, and appended after them.
                replacedChildren.add(createFakeNode(scrollAction, ScrollActionSetter(3, scrollAction)))
            }

            if (props.containsKey(SemanticsKeys.LABELS) && replacedChildren.isNotEmpty() && unmergedConfig.mergeDescendants) {
                val labels = props[SemanticsKeys.LABELS] as List<*>?
                val label = if (labels != null) ListUtils.firstOrNull(labels) as String? else null
                if (label != null) {
                    // Inserted at index 0, so the label fake comes before all real children.
                    replacedChildren.add(0, createFakeNode(null, LabelSetter(label, 5)))
                }
            }
        }

        return replacedChildren
    }

    // Descends through layout nodes without semantics until nodes carrying semantics are found.
    fun collectChildren(node: LayoutNode, list: ArrayList<SemanticsNode>, includeDeactivatedChildren: Boolean) {
        val children = node.children()
        val size = children.size
        // The guard is needed because the do-while body reads content[0] before testing the bound.
        if (size > 0) {
            val content = children.content
            var i = 0
            do {
                val child = content[i] as LayoutNode
                // Detached children are skipped with their whole subtree. Deactivated ones are
                // kept only on request.
                if (child.isAttached() && (includeDeactivatedChildren || !child.isDeactivated)) {
                    if (child.nodes.has(8)) {
                        list.add(SemanticsNodeFactory.createNode(child, mergingEnabled))
                    } else {
                        collectChildren(child, list, includeDeactivatedChildren)
                    }
                }
            } while (++i < size)
        }
    }

    // Creates a fake child node whose configuration is filled in by [configure].
    fun createFakeNode(scrollValue: ScrollAction?, configure: (SemanticsConfiguration) -> Unit): SemanticsNode {
        // Fixed as non-merging and non-clearing before configure runs, so configure can still
        // override either flag.
        val config = SemanticsConfiguration()
        config.mergeDescendants = false
        config.clearsSemantics = false
        configure(config)
        return SemanticsNode(
            owner = FakeOwner(configure),
            mergingEnabled = false,
            layoutNode = LayoutNode(
                layoutNodeId + (scrollValue?.let { 1000000000 } ?: 2000000000),
                true
            ),
            unmergedConfig = config
        ).also {
            // Both flags are set after construction, and getParent and getOuterCoordinator rely on
            // them.
            it.isFake = true
            it.fakeParent = this
        }
    }
}
