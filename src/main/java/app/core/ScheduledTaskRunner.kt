/*
 * Suspends until the worker's execute call returns.
 */
package app.core

suspend fun runScheduledTask(worker: TaskWorker) {
	worker.execute()
}
