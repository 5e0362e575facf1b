/*
 * Delegates one item to its handler with the given flow collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

suspend fun processItem(processor: ItemHandler, collector: FlowCollector<Any?>) {
    processor.handle(collector)
}
