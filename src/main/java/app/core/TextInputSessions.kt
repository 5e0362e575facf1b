/*
 * Checks that the node is attached, resolves its owner and layout-node locals, then starts the
 * text input session on the owner view; neither function returns normally.
 */
package app.core

object TextInputSessions {
    val sessionKey = CompositionKey { null }

    suspend fun establishTextInputSession(node: TextInputModifierNode, block: SessionBlock): Nothing {
        // require throws IllegalArgumentException with this message when the node is detached.
        require((node as ModifierNode).node.isAttached) {
            "establishTextInputSession called from an unattached node"
        }
        val owner = NodeLookup.requireOwner(node)
        val locals = NodeLookup.requireLayoutNode(node).localMap as LocalValueMap
        if (LocalValues.read(locals, sessionKey) != null) throw ClassCastException()
        startInput(owner, block)
    }

    suspend fun startInput(owner: NodeOwner, block: SessionBlock): Nothing {
        (owner as OwnerView).textInputSession(block)
    }
}
