/*
 * Maps drag deltas and fling velocities onto one axis, with optional sign reversal, and routes
 * scroll deltas through an attached nested-scroll parent. mainAxisValue and toOffset convert
 * between packed Long offsets and a single-axis float. applyReverse and reverseOffset flip the
 * sign only when reverseDirection is set. performDrag wraps a drag block and runs it through
 * scope.mutate at the given priority. settle uses performDrag at Default priority and shares a
 * StateHolder with the block, returning the holder's final value. dispatchScroll splits each delta
 * between parent pre-scroll, the consumer and parent post-scroll.
 */
package app.core

class ScrollableController(
    var scope: ScrollTarget,
    var draggableState: DraggableState,
    var velocityTracker: VelocityTracker,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var config: NestedFlingDispatcher,
) {
    var flingStep: Int = 1
    var deltaConsumer: DeltaConsumer = androidx.compose.foundation.gestures.a.a
    val flingListener: BlockWrapper = BlockWrapper(2, this)
    val dragListener: AnimationScope = AnimationScope(this)

    fun mainAxisValue(l: Long): Float =
        if (orientation == Orientation.Horizontal) OffsetBits.xOf(l) else OffsetBits.yOf(l)

    fun toOffset(f: Float): Long {
        // A zero delta returns 0L right away; otherwise a horizontal 5f packs as (5, 0) and a
        // vertical one as (0, 5).
        if (f == 0.0f) return 0L
        return if (orientation == Orientation.Horizontal) OffsetPacking.pack(f, 0.0f)
        else OffsetPacking.pack(0.0f, f)
    }

    fun applyReverse(f: Float): Float = if (reverseDirection) f * -1 else f

    fun reverseOffset(l: Long): Long =
        if (reverseDirection) OffsetBits.times(l, -1.0f) else l

    suspend fun performDrag(priority: ScrollPriority, block: suspend DragScope.() -> Unit) {
        val inner = DragBlock(this, block, null)
        scope.mutate(priority = priority, block = inner)
    }

    suspend fun settle(velocity: Long): Duration {
        // The holder starts at the input velocity, so if the settle block never writes to it, the
        // returned Duration wraps the original velocity.
        val state = StateHolder()
        state.value = velocity
        val inner = SettleBlock(this, state, velocity, null)
        performDrag(priority = ScrollPriority.Default, block = inner)
        return Duration(state.value)
    }

    companion object {
        // Lets the parent pre-scroll, consumes the rest along the main axis, then lets the parent post-scroll.
        fun dispatchScroll(controller: ScrollableController, consumer: DeltaConsumer, delta: Long, source: Int): Long {
            val parent = controller.config.parent
            val checked: NestedScrollParent?
            if (parent == null) {
                checked = null
            } else {
                val isAttached = parent.isAttached
                // Only an attached parent takes part; an absent or detached parent pre-consumes
                // nothing.
                checked = if (isAttached) Casts.checked(parent) else null
            }
            val preConsumed: Long = if (checked == null) 0L else checked.preScroll(source, delta)

            // Parent pre-consumption is removed first; for example, a delta of (0, 30) with (0,
            // 10) pre-consumed leaves (0, 20).
            val available: Long = OffsetBits.minus(delta, preConsumed)

            // The leftover is reversed if needed and reduced to its main-axis float, so a reversed
            // vertical (0, 20) reaches the consumer as -20f.
            val axisDelta = controller.mainAxisValue(controller.reverseOffset(OffsetBits.offsetOf(available, 0.0f, if (controller.orientation == Orientation.Horizontal) 1 else 2)))
            val consumed: Float = consumer.consume(axisDelta)
            // The consumed float is packed and reversed back into the caller's direction, so -20f
            // becomes (0, 20) again.
            val selfConsumed: Long = controller.reverseOffset(controller.toOffset(consumed))

            val remaining: Long = OffsetBits.minus(available, selfConsumed)

            val postParent = controller.config.parent
            val checked2: NestedScrollParent?
            if (postParent == null) {
                checked2 = null
            } else {
                val isAttached2 = postParent.isAttached
                checked2 = if (isAttached2) Casts.checked(postParent) else null
            }
            // The post-scroll parent is told what this controller consumed and what is still left
            // over.
            val postConsumed: Long = if (checked2 == null) 0L else checked2.postScroll(source, selfConsumed, remaining)

            // The result is everything consumed: the parent's pre-scroll, this controller's share,
            // and the parent's post-scroll.
            val total: Long = OffsetBits.plus(preConsumed, selfConsumed)
            return OffsetBits.plus(total, postConsumed)
        }
    }
}
