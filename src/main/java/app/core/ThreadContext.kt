package app.core

/**
 * Saves and restores thread context for a coroutine context. Update returns a marker when the
 * element count is zero, and otherwise returns a state built from the context. Restore walks that
 * state back to front and hands each saved value to its element.
 */
val noThreadElements = ThreadContextMarker(16, "NO_THREAD_ELEMENTS")
val threadElementCount = ThreadElementFold(7)
val findThreadElement = ThreadElementFold(8)
val updateState = ThreadElementFold(9)
fun restoreThreadContext(context: CoroutineContextPlus, oldState: Any?) {
    // A zero count saved nothing, so there is nothing to restore.
    if (oldState === noThreadElements) return
    if (oldState !is ThreadContextState) {
        context.w(null, findThreadElement).also { ThrowHelper.t(it) }
        throw NullPointerException()
    }
    // Walks from the last key to the first, restoring each element with its own saved value.
    var index = oldState.keys.size - 1
    while (index >= 0) {
        val element = oldState.keys[index]
        val value = oldState.values[index]
        element!!.restoreThreadContext(context, value)
        index--
    }
}
fun threadContextCount(context: CoroutineContextPlus): Any {
    return context.w(0, threadElementCount)!!
}
fun updateThreadContext(context: CoroutineContextPlus, oldState: Any?): Any? {
    // A state passed in by the caller is used as the count in place of a fresh one.
    val count = (oldState ?: threadContextCount(context))
    if (count == 0) {
        return noThreadElements
    }
    if (count !is Int) {
        ThrowHelper.t(count)
        throw NullPointerException()
    }
    return context.w(ThreadContextState(count, context), updateState)
}
