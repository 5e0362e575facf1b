/*
 * Builds the callbacks for the fragment's connect flow and hands them, with this producer scope,
 * to ConnectBlock. The call returns only when every child of coroutineScope has completed, and a
 * failure in one child cancels the others.
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope

suspend fun ProducerScope<*>.connect(
    view: AutoStartSettingsFragment,
) {
    // All callbacks share one state object and run inside a child scope
    val state = SharedState()
    val stateCallback = StateCallback(view, 2, state)
    val stateAction = StateAction(state, 19, view)
    val firstViewCallback = ViewCallback(view, 0)
    val secondViewCallback = ViewCallback(view, 1)
    val stateHandler = StateHandler(state, 5, view)
    coroutineScope(
        ConnectBlock(
            view,
            this,
            stateCallback,
            stateAction,
            firstViewCallback,
            secondViewCallback,
            stateHandler,
            null,
        )
    )
}
