/*
 * Holds one Float for the Compose snapshot system, which copies it between records through create
 * and assign.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

/**
 * Запись снапшота, хранящая значение Float.
 */
class FloatStateRecord(var value: Float) : StateRecord() {

    override fun assign(value: StateRecord) {
        val record = value as FloatStateRecord
        this.value = record.value
    }

    override fun create(): StateRecord = FloatStateRecord(value)
}
