package app.core

/**
 * Collects the flow held by this state's [SliderState.source] with a
 * [StateCollector] bound to this state.
 */
suspend fun SliderState.scheduleTask() {
    val holder = ValueHolder()
    val flow = source.flow
    // Suspends until the flow completes or the caller is cancelled.
    flow.collect(StateCollector(holder, 10, this))
}
