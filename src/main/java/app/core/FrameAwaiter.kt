package app.core

import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

/**
 * Frame clock with two modes. Kind 0 waits for the next [Choreographer] frame,
 * going through the UI dispatcher when that dispatcher drives the same
 * choreographer. Kind 1 waits for its latch to open and then delegates to
 * another clock.
 */
class FrameAwaiter : FrameClock {
    /**
     * Kind 0: target is the Choreographer and helper an optional UiDispatcher. Kind 1: target is
     * the delegate clock and helper its Latch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    @JvmField
    val helper: Any?

    constructor(choreographer: Choreographer, dispatcher: UiDispatcher?) {
        kind = 0
        target = choreographer
        helper = dispatcher
    }

    constructor(clock: FrameClock) {
        kind = 1
        target = clock
        helper = Latch(3, false)
    }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = when (kind) {
        0 -> {
            val choreographer = target as Choreographer
            // Without a given dispatcher, the one in the caller's coroutine context is used if it
            // is a UiDispatcher.
            val uiDispatcher = helper as UiDispatcher?
                ?: coroutineContext[ContinuationInterceptor] as? UiDispatcher
            suspendCancellableCoroutine { continuation ->
                val callback = FrameResumeCallback(continuation, this@FrameAwaiter, onFrame)
                // The dispatcher is used only when it drives this same choreographer; otherwise
                // the callback is posted directly.
                if (uiDispatcher != null && uiDispatcher.choreographer == choreographer) {
                    uiDispatcher.postFrameCallback(callback)
                    // Removing the callback on cancellation keeps onFrame from running for a
                    // cancelled caller.
                    continuation.invokeOnCancellation { uiDispatcher.removeFrameCallback(callback) }
                } else {
                    choreographer.postFrameCallback(callback)
                    continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
                }
            }
        }
        else -> {
            (helper as Latch).await()
            (target as FrameClock).withFrameNanos(onFrame)
        }
    }
}
