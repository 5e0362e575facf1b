package app.core

/**
 * Emits the value of [block] and emits it again whenever an applied snapshot
 * change touches a state object that [block] read. A new value equal to the
 * last emitted one is not emitted.
 */
internal fun <T> snapshotChangesTask(block: () -> T): suspend ValueSink<T>.() -> Unit = {
    val readSet = ObjectSet<Any>()
    val readObserver: (Any) -> Unit = { readSet.add(it) }
    val appliedChanges = newQueue<Set<Any>>(Int.MAX_VALUE)
    val unregisterApplyObserver = Snapshots.registerApplyObserver { changed, _ ->
        appliedChanges.trySend(changed)
    }
    try {
        // Reading inside a nested snapshot lets readObserver record every state object block
        // touches; dispose runs even if block throws.
        var lastValue = Snapshots.current().takeNestedSnapshot(readObserver).run {
            try {
                enter(block)
            } finally {
                dispose()
            }
        }
        emit(lastValue)
        while (true) {
            var found = false
            var changedObjects = appliedChanges.receive()
            // Drain every pending change set before deciding whether to read again
            while (true) {
                // Once any drained set touches a recorded object, found stays true, but the
                // remaining sets are still drained so one recompute covers them all.
                found = found || readSet.any { it in changedObjects }
                changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
            }
            if (found) {
                // Cleared before re-reading so objects block no longer reads stop triggering
                // recomputes.
                readSet.clear()
                val newValue = Snapshots.current().takeNestedSnapshot(readObserver).run {
                    try {
                        enter(block)
                    } finally {
                        dispose()
                    }
                }
                if (newValue != lastValue) {
                    emit(newValue)
                    lastValue = newValue
                }
            }
        }
    } finally {
        // Runs on cancellation too, so the observer never outlives the collector.
        unregisterApplyObserver.dispose()
    }
}
