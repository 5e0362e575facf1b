/*
 * Loads syncTarget through syncSource, passing 1 as the second argument.
 */
package app.core

/** Загружает syncTarget через syncSource. */
class DataSyncRunner(
    private val syncSource: ImageLoader,
    private val syncTarget: ImageRequest,
) {
    suspend fun run() = syncSource.load(syncTarget, 1)
}
