/*
 * Pool of reusable slots kept in a lazily created array that grows by doubling. Allocation and
 * release update the count and search index under the pool's monitor. Counter updates and waiter
 * resumption happen after the lock is released. Subclasses supply the concrete slot and array
 * types.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class SlotPool {
    var slots: Array<AbstractSlot?>? = null
    var allocatedCount = 0
    var nextIndex = 0
    var bufferedFlow: FlowCounter? = null

    fun allocate(): AbstractSlot {
        var subscribers: FlowCounter? = null
        var slot: AbstractSlot
        synchronized(this) {
            var currentArray = slots
            if (currentArray == null) {
                currentArray = createSlotArray()
                slots = currentArray
            } else if (allocatedCount >= currentArray.size) {
                // A full array doubles. For example, 4 slots with 4 allocated become an 8-entry
                // copy whose new entries are null until the search below fills them.
                currentArray = currentArray.copyOf(currentArray.size * 2)
                slots = currentArray
            }

            var index = nextIndex
            // The search runs circularly from nextIndex, creating missing slots on the way, until
            // tryAcquire succeeds. The position after the acquired slot becomes the next starting
            // point.
            do {
                slot = currentArray[index] ?: createSlot().also { currentArray[index] = it }
                index++
                if (index >= currentArray.size) index = 0
            } while (!slot.tryAcquire(this))

            nextIndex = index
            allocatedCount++
            subscribers = bufferedFlow
        }
        // The counter is notified outside the synchronized block.
        subscribers?.updateSubscribers(1)
        return slot
    }

    abstract fun createSlot(): AbstractSlot

    abstract fun createSlotArray(): Array<AbstractSlot?>

    fun release(slot: AbstractSlot) {
        val waiters: Array<Continuation<Unit>?>
        val subscribers: FlowCounter?
        synchronized(this) {
            allocatedCount--
            subscribers = bufferedFlow
            // Once the pool is empty, the search restarts from index 0.
            if (allocatedCount == 0) nextIndex = 0
            waiters = slot.takeWaiters(this)
        }
        // Continuations taken from the slot are resumed after the lock is released. Null entries
        // are skipped.
        for (waiter in waiters) {
            waiter?.resume(Unit)
        }
        subscribers?.updateSubscribers(-1)
    }

    val numSlotsFlow: FlowCounter
        get() = synchronized(this) {
            // The counter is created once, on first access, with its replay seeded from the
            // current allocated count, and is reused after that.
            bufferedFlow ?: FlowCounter(1, Int.MAX_VALUE, BufferOverflowMode.DROP_OLDEST).also {
                it.setReplay(allocatedCount)
                bufferedFlow = it
            }
        }
}
