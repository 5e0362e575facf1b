package app.core

import androidx.work.impl.constraints.NetworkRequestConstraintController
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.NetworkConnectedController
import androidx.work.impl.constraints.controllers.NetworkMeteredController
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController
import androidx.work.impl.constraints.controllers.StorageNotLowController
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker

// WorkManager's constraint controllers under the names the decompiled code uses (HeadersBuilder holds
// WorkConstraintsTracker's list of them).

typealias ConstraintTracker = androidx.work.impl.constraints.trackers.ConstraintTracker<*>

typealias NetworkRequestController = NetworkRequestConstraintController

/** R8's merge of the tracker-backed controllers, told apart by kind: 0 charging, 2 connected, 3 unmetered, 4 storage not low. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun TrackerController(tracker: ConstraintTracker, kind: Int): ConstraintController = when (kind) {
    0 -> BatteryChargingController(tracker as androidx.work.impl.constraints.trackers.ConstraintTracker<Boolean>)
    2 -> NetworkConnectedController(tracker as androidx.work.impl.constraints.trackers.ConstraintTracker<NetworkState>)
    3 -> NetworkUnmeteredController(tracker as androidx.work.impl.constraints.trackers.ConstraintTracker<NetworkState>)
    4 -> StorageNotLowController(tracker as androidx.work.impl.constraints.trackers.ConstraintTracker<Boolean>)
    else -> throw IllegalArgumentException("no constraint controller of kind $kind")
}

@Suppress("FunctionName")
fun TrackerController(tracker: BatteryNotLowTracker): ConstraintController = BatteryNotLowController(tracker)

@Suppress("UNCHECKED_CAST", "FunctionName")
fun NotRoamingController(tracker: ConstraintTracker): ConstraintController =
    NetworkNotRoamingController(tracker as androidx.work.impl.constraints.trackers.ConstraintTracker<NetworkState>)

@Suppress("UNCHECKED_CAST", "FunctionName")
fun MeteredController(tracker: ConstraintTracker): ConstraintController =
    NetworkMeteredController(tracker as androidx.work.impl.constraints.trackers.ConstraintTracker<NetworkState>)
