package app.core

import androidx.compose.ui.platform.establishTextInputSession
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

// What the bundled one-line suspend wrappers call, written from the calls: which library's objects
// these are is not known, so each holds only the member its wrapper calls.

/** What ItemProcessor hands its collector to. */
interface ItemHandler {
    suspend fun handle(collector: FlowCollector<Any?>)
}

/** What ProcessOnceCoroutine runs once. */
interface Processor {
    suspend fun process()
}

/** What RefreshSessionCoroutine refreshes. */
interface SessionState {
    suspend fun refresh()
}

/** What RefreshTask refreshes. */
interface RefreshWorker {
    suspend fun refresh()
}

/** What ScheduledTaskRunner executes. */
interface TaskWorker {
    suspend fun execute()
}

/** What ServiceSyncJob refreshes (with no argument: null). */
interface SyncSource {
    suspend fun refresh(argument: Any?)
}

/** What SharedFlowEmitter is: a collect that parks its caller. */
interface Collector {
    suspend fun collect()
}

/** What DelayedCancel waits on, for a target. */
interface Waiter {
    suspend fun wait(target: DelayTarget)
}

/** The target DelayedCancel's waiter waits for. */
interface DelayTarget

/** What DelayedCancel runs once the wait is over. */
fun interface FinishCallback {
    fun run()
}

/** What DelegateJob runs with its producer scope. */
interface PreviewLifecycleDelegate {
    suspend fun runJob(scope: ProducerScope<*>)
}

/** What ProgressResetJob resets: a holder whose progress is an Animatable of Float. */
interface ProgressHolder {
    val progress: Any
}

/** What ProgressResetJob2 animates back to 0. */
interface ProgressAnimator {
    suspend fun animateTo(target: Float)
}

/** What UpdateThresholdJob animates: a holder of an Animatable of Float. */
interface FloatAnimationHolder {
    val animatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
}

/** The animation spec UpdateThresholdJob animates with. */
interface MotionSpec : androidx.compose.animation.core.AnimationSpec<Float>

/** What DeferredInvoker opens a text input session on: Compose's platform text input node. */
typealias TextInputNode = androidx.compose.ui.platform.PlatformTextInputModifierNode

/** The session DeferredInvoker runs. */
typealias TextInputSessionRequest = suspend androidx.compose.ui.platform.PlatformTextInputSessionScope.() -> Nothing

/** PlatformTextInputModifierNode.establishTextInputSession with the node as an argument. */
suspend fun establishTextInputSession(node: TextInputNode, session: TextInputSessionRequest): Nothing =
    node.establishTextInputSession(session)
