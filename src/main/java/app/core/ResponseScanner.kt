/*
 * Routes an awaited response to accepted or rejected handling.
 */
package app.core

suspend fun scanResponse(collector: CancellableCollector, target: TargetHolder, config: ScanConfig, store: StateStore) {
    val r = awaitResponse(collector)
    // Bit 1 or 32 suffices; accepted responses failing these checks are dropped.
    if (isAccepted(r) && r.flags and (32 or 1) != 0 && r.items.none { (it as ScanItem).isHandled() }) {
        handleAccepted(collector, target, config, r)
        return
    }
    if (!isAccepted(r)) handleRejected(collector, store, r)
}
