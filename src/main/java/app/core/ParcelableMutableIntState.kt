/*
 * Holds an Int as snapshot state that can also be written to a Parcel. Values live in a chain of
 * IntRecord objects headed by record. Reads go through SnapshotRegistry.readRecord. Writes obtain
 * a writable record under SnapshotRegistry.lock and notify the registry after the lock is
 * released.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

internal class ParcelableMutableIntState(value: Int) :
    SnapshotObjectBase(),
    Parcelable,
    WritableState<Int>,
    IntValueHolder,
    PolicyAwareState {

    @JvmField
    var record: IntRecord

    init {
        val initial = IntRecord(value)
        // Inside an active snapshot, a second record with snapshot id 1 is chained behind the first
        if (SnapshotRegistry.threadSnapshot.get() != null) {
            val chained: SnapshotRecord = IntRecord(value)
            chained.snapshotId = 1
            initial.next = chained
        }
        record = initial
    }

    override fun getPolicy(): MergePolicy = Policies.defaultPolicy

    override fun prependStateRecord(value: SnapshotRecord) {
        // Replaces the chain head with a record supplied from outside; any record that is not an
        // IntRecord fails the cast.
        record = value as IntRecord
    }

    override fun getFirstStateRecord(): SnapshotRecord {
        return record
    }

    override fun describeContents(): Int = 0

    override fun mergeRecords(
        previous: SnapshotRecord,
        current: SnapshotRecord,
        applied: SnapshotRecord
    ): SnapshotRecord? {
        val currentRecord = current as IntRecord
        val appliedRecord = applied as IntRecord
        // Concurrent changes merge only when they agree: current 3 and applied 3 keep current,
        // while 3 and 4 yield null.
        return if (currentRecord.value != appliedRecord.value) null else current
    }

    var intValue: Int
        get() = (SnapshotRegistry.readRecord(record, this) as IntRecord).value
        set(value) {
            val current = SnapshotRegistry.current(record) as IntRecord
            // Writing the value already held is skipped, so no writable record is obtained and no
            // write is notified.
            if (current.value != value) {
                val first = record
                // The active snapshot is read and its writable record updated under one lock, and
                // that same snapshot is passed to notifyWrite.
                val snapshot = synchronized(SnapshotRegistry.lock) {
                    val active = SnapshotRegistry.activeSnapshot()
                    (SnapshotRegistry.writableRecord(first, this, active, current) as IntRecord).value = value
                    active
                }
                SnapshotRegistry.notifyWrite(snapshot, this)
            }
        }

    override fun getValue(): Int {
        return intValue
    }

    override fun setValue(value: Int) {
        intValue = value
    }

    override fun toString(): String {
        return "MutableIntState(value=" + (SnapshotRegistry.current(record) as IntRecord).value + ")@" + hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the current value goes into the parcel, not the record chain.
        parcel.writeInt(intValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableIntState> = StateParcelCreator(6)
    }
}
