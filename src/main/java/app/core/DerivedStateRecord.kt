/*
 * Holds a derived state's cached value together with the state objects it read and a hash of their
 * records. isValid first compares the remembered snapshot id and write count. It recomputes the
 * dependency hash only when they differ. snapshotId and writeCount are read and written under
 * snapshotLock. assign copies the cache fields but leaves those two as they are.
 */
package app.core

/** StateRecord для derivedStateOf. */
class DerivedStateRecord : StateRecord() {
    var snapshotId: Int = 0
    var writeCount: Int = 0
    var cachedHash: Int = 0
    var dependencies: ObjectIntMap<StateObject> = emptyObjectIntMap()
    var cachedValue: Any? = UNSET

    override fun assign(other: StateRecord) {
        val derivedRecord = other as DerivedStateRecord
        dependencies = derivedRecord.dependencies
        cachedValue = derivedRecord.cachedValue
        cachedHash = derivedRecord.cachedHash
    }

    override fun create(): StateRecord = DerivedStateRecord()

    fun isValid(derivedState: ReadObserver, snapshot: Handle): Boolean {
        val snapshotChanged = synchronized(snapshotLock) {
            !(snapshotId == snapshot.id && writeCount == snapshot.writeCount)
        }
        val valid = cachedValue !== UNSET &&
            (!snapshotChanged || cachedHash == computeDependencyHash(derivedState, snapshot))
        // Remembering the new snapshot lets the next check in that same snapshot skip the rehash.
        if (valid && snapshotChanged) {
            synchronized(snapshotLock) {
                snapshotId = snapshot.id
                writeCount = snapshot.writeCount
            }
        }
        return valid
    }

    fun computeDependencyHash(derivedState: ReadObserver, snapshot: Handle): Int {
        val dependencies = synchronized(snapshotLock) { this.dependencies }
        // An empty dependency map yields the seed 7. That is the same result as when every
        // dependency is skipped for not being read at level 1.
        if (dependencies.size == 0) return 7
        val observers = derivedStateObservers()
        observers.forEach { it.start() }
        try {
            var hash = 7
            // Учитываются только зависимости, прочитанные напрямую (уровень 1).
            dependencies.forEach { stateObject, readLevel ->
                if (readLevel != 1) return@forEach
                val record = if (stateObject is ReadObserver) {
                    stateObject.currentRecord(
                        current(stateObject.first, snapshot),
                        snapshot,
                        false,
                        stateObject.calculation
                    )
                } else {
                    current(stateObject.firstRecord, snapshot)
                }
                // Each record is folded in as 31*hash plus its identity hash, then 31*hash plus
                // its recordId. A replaced record object or a changed id therefore alters the
                // result.
                hash = 31 * hash + System.identityHashCode(record)
                hash = 31 * hash + record.recordId
            }
            return hash
        } finally {
            observers.forEach { it.done() }
        }
    }

    companion object {
        val UNSET = Any()
    }
}
