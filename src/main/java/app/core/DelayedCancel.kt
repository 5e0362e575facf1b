/*
 * Waits on the target, then runs the optional completion callback.
 */
package app.core

suspend fun delayedCancel(waiter: Waiter, target: DelayTarget, onFinished: FinishCallback?) {
    waiter.wait(target)
    onFinished?.run()
}
