/*
 * Forwards fling velocities to an attached parent found through ParentLookup and exposes a
 * coroutine scope once one is supplied. Both dispatch methods return Velocity.Zero when there is
 * no parent, the parent is detached, or the lookup finds nothing.
 */
package app.core

class NestedFlingDispatcher {
    internal var parent: NestedFlingParent? = null
    internal var scope: CoroutineScope? = null
    /**
     * Defaults to reading scope; replacing the lambda changes where coroutineScope comes from.
     */
    internal var scopeProvider: () -> CoroutineScope? = { scope }

    public suspend fun dispatchPreFling(available: Velocity): Velocity {
        val consumed = parent?.takeIf { it.isAttached }?.let {
            ParentLookup.find(it)?.onPreFling(available = available)
        } ?: Velocity.Zero
        return consumed
    }

    public suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        val consumed = parent?.takeIf { it.isAttached }?.let {
            ParentLookup.find(it)?.onPostFling(consumed = consumed, available = available)
        } ?: Velocity.Zero
        return consumed
    }

    internal val coroutineScope: CoroutineScope
        get() = scopeProvider()
            ?: throw IllegalStateException(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
            )
}
