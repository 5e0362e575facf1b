/*
 * Hands a TrackerLoop for holder to Delay.runBlock within this scope holder.
 */
package app.core

suspend fun CoroutineScopeHolder.runTracker(holder: TrackerHolder) {
    Delay.runBlock(this, TrackerLoop(holder))
}
