/*
 * Hands a ManagerLoop for holder to Delay.runBlock within this scope holder.
 */
package app.core

suspend fun CoroutineScopeHolder.runManager(holder: ManagerHolder) {
    Delay.runBlock(this, ManagerLoop(holder))
}
