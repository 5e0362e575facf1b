/*
 * Holds one snapshot-aware Float that can be written to a Parcel. Reads pass the record chain
 * through Scheduler.readable. A write that changes the value takes Scheduler.lock, gets a writable
 * record for the result of Scheduler.takeNewSnapshot and stores the float there. It then reports
 * the write after the lock is released. mergeRecords keeps the current record only when both sides
 * hold equal values.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

internal class ParcelableFloatState(value: Float) : SnapshotFloatStateBase(),
	Parcelable,
	MutableFloatState,
	StateHolder,
	PolicyState {

	private var state = FloatStateRecord(value)
		.also {
			// While a snapshot is active on this thread, chain a second record with snapshot id 1
			if ( Scheduler.threadSnapshot.get() != null ) {
				it.next = FloatStateRecord( value )
					.also { next ->
						next.snapshotId = 1
					}
			}
		}

	override val policy: StateRecordPolicy
		get() = CoreHelper.KIND_EIGHT

	override var value: Float
		get() = floatValue()
		set( value ) = updateValue( value )

	override var firstStateRecord: StateRecord
		get() = state
		set( recordValue ) {
			// The cast throws ClassCastException for any record that is not a FloatStateRecord.
			recordValue as FloatStateRecord
			state = recordValue
		}

	override fun describeContents(): Int = 0

	override fun writeToParcel( parcel: Parcel, flags: Int ) {
		// Only the readable float is written, so the record chain and snapshot ids are not kept.
		parcel.writeFloat(floatValue())
	}

	override fun toString(): String =
		"MutableFloatState(value=${(Scheduler.current(state) as FloatStateRecord).value})@${hashCode()}"

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ParcelableFloatState> = ParcelCreatorFactory( 5 )
	}

	override fun mergeRecords(
		previous: StateRecord,
		current: StateRecord,
		applied: StateRecord
	): StateRecord? {
		current as FloatStateRecord
		applied as FloatStateRecord
		return if ( current.value == applied.value ) current
		else null
	}

	override fun floatValue(): Float =
		(Scheduler.readable(state, this) as FloatStateRecord).value

	private fun updateValue( float: Float ) =
		(Scheduler.current(state) as FloatStateRecord)
			.let {
				if ( it.value != float )
					synchronized( Scheduler.lock ) {
						val notification = Scheduler.takeNewSnapshot()
						val handle = Scheduler.writable(state, this, notification, it)
						(handle as FloatStateRecord).value = float
						notification
					}.let {
						Scheduler.notifyWrite(it, this)
					}
			}
}
