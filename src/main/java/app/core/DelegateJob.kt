/*
 * Runs the delegate's job in the given producer scope.
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope

suspend fun PreviewLifecycleDelegate.runPreview(scope: ProducerScope<*>) {
        this.runJob(scope)
}
