/*
 * Keeps a flat list of alternating header names and values. add checks the name before appending,
 * removeAll drops every case-insensitive match together with its value, and build turns the list
 * into OkHttp Headers. A second constructor fills the same list with constraint controllers made
 * from the given trackers, passing the array through ArrayUtils.filterNotNull.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.Trackers
import okhttp3.Headers

class HeadersBuilder {
    /**
     * An even index holds a name and the next odd index holds its value; removeAll depends on this
     * pairing.
     */
    val namesAndValues: ArrayList<Any>

    constructor() {
        namesAndValues = ArrayList(20)
    }

    constructor(trackers: Trackers) {
        val networkTracker = trackers.networkStateTracker as ConstraintTracker
        // One network tracker feeds five controllers; from API 28 a NetworkRequestController over
        // the connectivity service is added, and below that the slot is null.
        namesAndValues = ArrayUtils.filterNotNull(arrayOf<Any?>(
            TrackerController(trackers.batteryChargingTracker as ConstraintTracker, 0),
            TrackerController(trackers.batteryNotLowTracker as BatteryNotLowTracker),
            TrackerController(trackers.storageNotLowTracker as ConstraintTracker, 4),
            TrackerController(networkTracker, 2),
            TrackerController(networkTracker, 3),
            NotRoamingController(networkTracker),
            MeteredController(networkTracker),
            if (Build.VERSION.SDK_INT >= 28) NetworkRequestController(
                (trackers.context as Context).getSystemService("connectivity") as ConnectivityManager
            ) else null,
        ))
    }

    fun addLenient(name: String, value: String) {
        namesAndValues.add(name)
        // Trims whitespace around the value; neither part is validated here.
        namesAndValues.add(value.trim().toString())
    }

    fun add(name: String, value: String) {
        if (name.length <= 0) throw IllegalArgumentException("name is empty")
        for (i in 0 until name.length) {
            val charAt = name[i]
            // Rejects chars below '!' (space and control chars) and chars from 0x7f up, so only
            // printable ASCII without spaces passes; "X Id" fails at index 1.
            if ('!' > charAt || charAt >= '\u007f') {
                val format = HeaderParser.format(
                    "Unexpected char %#04x at %d in header name: %s",
                    charAt.code,
                    i,
                    name
                )
                throw IllegalArgumentException(format.toString())
            }
        }
        addLenient(name, value)
    }

    fun build(): Headers {
        return Headers.headersOf(*namesAndValues.map { it as String }.toTypedArray<String>())
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            // Only even indices are compared, because names sit at even slots.
            if (name.equals(namesAndValues[i] as String, ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Steps back two so the +2 below rechecks the pair that shifted into slot i; for
                // [A,1,B,2] with "a", i returns to 0 and B is checked next.
                i -= 2
            }
            i += 2
        }
    }
}
