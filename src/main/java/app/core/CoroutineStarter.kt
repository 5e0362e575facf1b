/*
 * Builds an unstarted coroutine for block on receiver; resuming the returned continuation runs it
 * and delivers its result to state.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

private class CoroutineStarter<R, T>(
    val block: suspend R.() -> T,
    val receiver: R,
    completion: Continuation<T>
) {
    val state = completion

    fun createContinuation(): Continuation<Unit> = block.createCoroutineUnintercepted(receiver, state)
}
