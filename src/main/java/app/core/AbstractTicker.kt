/*
 * Forwards input events to a worker that is created on first use while enabled, and tracks in
 * buffer the one tick now in progress. Each tick is announced to the tickerInterval sink as a
 * TickStart and later ended by a TickCancel or TickStop wrapping that same start. The companion
 * helpers do this with suspending emits and then hand timing to the subclass through scheduleAt or
 * delayFor. updateConfig swaps settings in place and drops both the tick and the worker when the
 * ticker is turned off.
 */
package app.core

abstract class AbstractTicker : EventForwarder, CompletionCallback, CoroutineContextHolder {
    var timerJob: EventQueue? = null

    /**
     * Non-null while a tick is open; every path that clears it first tries to end it on
     * tickerInterval, and restartWith replaces it only after cancelling the old one.
     */
    var buffer: TickStart? = null

    var running = false

    var worker: CoroutineScopeHolder? = null

    var scope: Orientation? = null

    var manager: Scope? = null

    var enabled = false

    var tickerInterval: EventSink? = null

    constructor(action: ToggleAction, enabled: Boolean, interval: EventSink?, orientation: Orientation) : super() {
        this.scope = orientation
        this.manager = action as Scope
        this.enabled = enabled
        this.tickerInterval = interval
    }

    override fun dispatchEvent(
        event: InputEvent,
        pass: EventPass,
        bounds: Long
    ) {
        // Input that arrives while there is no worker, such as while disabled, is dropped; the
        // worker is built once and kept until updateConfig turns the ticker off.
        if (enabled && worker == null) {
            val s = CoroutineScopeHolder(null, null, null, TickerInputHandler(this, null))
            startWorker(s)
            worker = s
        }

        val s = worker
        s?.dispatchEvent(event, pass, bounds)
    }

    final override fun cancelInput() {
        worker?.cancelInput()
    }

    final override fun detach() {
        running = false
        releaseBuffer()
    }

    fun releaseBuffer() {
        val start = buffer
        if (start != null) {
            // tryEmit does not suspend, so this can run from detach and updateConfig; buffer is
            // cleared whether or not the sink took the cancel.
            val delay = tickerInterval
            if (delay != null) {
                delay.tryEmit(TickCancel(start))
            }
            buffer = null
        }
    }

    abstract fun processFrame(handler: FrameHandler, step: FrameStep): Any?

    abstract fun scheduleAt(time: Long)
    abstract fun delayFor(time: Long)
    abstract fun isReady(): Boolean
    companion object {
        suspend fun resetAndDelay(ticker: AbstractTicker) {
            val start = ticker.buffer
            if (start != null) {
                ticker.tickerInterval?.emit(TickCancel(start))
                ticker.buffer = null
            }
            ticker.delayFor(0L)
        }

        suspend fun restartWith(
            ticker: AbstractTicker,
            event: TickStartEvent,
        ) {
            val previous = ticker.buffer
            if (previous != null) {
                val sink = ticker.tickerInterval
                if (sink != null) {
                    sink.emit(TickCancel(previous))
                }
            }
            val start = TickStart()
            ticker.tickerInterval?.emit(start)
            ticker.buffer = start
            ticker.scheduleAt(event.time)
        }

        suspend fun cancelAndDelay(
            ticker: AbstractTicker,
            event: TickStopEvent
        ) {
            val start = ticker.buffer
            if (start != null) {
                ticker.tickerInterval?.emit(TickStop(start))
                ticker.buffer = null
            }
            ticker.delayFor(event.time)
        }
    }

    fun updateConfig(action: ToggleAction, enabled: Boolean, interval: EventSink?, orientation: Orientation, force: Boolean) {
        manager = action as Scope
        // force, or a change of enabled or orientation, leads to worker.reset(); a new interval
        // only ends the open tick. Turning the ticker off nulls the worker first, so no reset
        // follows, and orientation is compared by identity.
        var changed = force
        if (this.enabled != enabled) {
            this.enabled = enabled
            if (!enabled) {
                releaseBuffer()
                worker?.let { cancelWorker(it) }
                worker = null
            }
            changed = true
        }
        if (tickerInterval != interval) {
            releaseBuffer()
            tickerInterval = interval
        }
        if (scope !== orientation) {
            scope = orientation
            changed = true
        }
        if (changed) {
            worker?.reset()
        }
    }
}
