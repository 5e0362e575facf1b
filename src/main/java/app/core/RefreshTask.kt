/*
 * Runs one refresh by delegating to the given worker.
 */
package app.core

class RefreshTask(
    private val worker: RefreshWorker
) {
    suspend fun run() {
        worker.refresh()
    }
}
