/*
 * Runs the processor's process step once; any exception reaches the caller.
 */
package app.core

internal suspend fun processOnce(processor: Processor) {
    processor.process()
}
