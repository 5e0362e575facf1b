/*
 * Collects the flow through a ForwardingCollector wrapping the controller and scope.
 */
package app.core

suspend fun FlowForwarder(flow: SourceFlow, collector: ScrollableController, scope: AnimationScope) {
    flow.collect(ForwardingCollector(collector, 4, scope))
}
