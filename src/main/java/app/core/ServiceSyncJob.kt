/*
 * Triggers one refresh of the SyncSource, passing null as its argument.
 */
package app.core

class ServiceSyncJob(
    private val source: SyncSource,
) {
    suspend fun run() {
        source.refresh(null)
    }
}
