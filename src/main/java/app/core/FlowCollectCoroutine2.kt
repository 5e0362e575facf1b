/*
 * Suspends until the subscriber's flow completes and ignores every emitted value.
 */
package app.core

suspend fun flowCollect(owner: OwnerHolder) {
    owner.subscriber.flow.collect()
}
