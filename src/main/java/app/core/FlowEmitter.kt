/*
 * Emits the interval, wrapped in OffsetBits, through repository.intervalHandler within scope.
 */
package app.core

suspend fun emitInterval(scope: CoroutineScope2, repository: IntervalSource, interval: Long) {
	repository.intervalHandler.emit(scope, OffsetBits(interval))
}
