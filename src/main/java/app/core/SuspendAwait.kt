/*
 * Suspends until await on the given SheetState returns.
 */
package app.core

suspend fun SuspendAwait(flow: SheetState) {
    flow.await()
}
