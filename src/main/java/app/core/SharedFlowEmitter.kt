package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Each call parks until its continuation is resumed; once resumed it releases
// the call that was parked before it, so waiters are released as a chain.
class SharedFlowEmitter : Collector {
    var emitting = false
    var currentJob: Continuation<Unit>? = null

    override suspend fun collect() {
        // While emitting is set, the call returns at once without parking or releasing a waiter.
        if (emitting) return
        val previous = currentJob
        suspendCoroutine<Unit> { currentJob = it }
        previous?.resume(Unit)
    }
}
