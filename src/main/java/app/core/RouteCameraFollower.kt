/*
 * Tracks one multi-touch gesture from its first down until every pointer lifts or another handler
 * consumes a change. Each pointer event yields a zoom ratio, a weighted rotation step and a
 * centroid pan. Until the summed motion passes the touch slop these steps only accumulate, and the
 * event that crosses it is the first one reported. From that event on, each change is passed to
 * `cameraCallback` and moved pointers are consumed. The decision to drop rotation is made once,
 * when the slop is crossed, and holds for the rest of the gesture.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.PI
import kotlin.math.abs

// Follows one pointer gesture and reports centroid, pan, zoom and rotation
// once the accumulated motion has passed the touch slop.
class RouteCameraFollower(
    private val followEnabled: Boolean,
    private val cameraCallback: (Offset, Offset, Float, Float) -> Unit,
) {
    /**
     * All gesture state lives in locals, so each call tracks exactly one gesture from a clean
     * start.
     */
    suspend operator fun AwaitPointerEventScope.invoke() {
        var rotation = 0f
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        var lockedToPanZoom = false

        // Passing `requireUnconsumed = false` lets tracking start even when another handler
        // already consumed the down event.
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // A single consumed change ends the gesture: this event is skipped and the loop
            // condition then stops.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                val currentSize = event.calculateCentroidSize(true)
                val previousSize = event.calculateCentroidSize(false)
                // A ratio of centroid sizes, so fingers spreading from an average distance of 100
                // px to 120 px give 1.2; a zero size gives 1, meaning no zoom.
                val zoomChange = if (currentSize == 0f || previousSize == 0f) {
                    1f
                } else {
                    currentSize / previousSize
                }

                // Rotation needs at least two pointers that were down in both the previous and the
                // current frame.
                val pressedPointers = event.changes.count { it.previousPressed && it.pressed }
                var rotationChange = 0f
                if (pressedPointers >= 2) {
                    val currentCentroid = event.calculateCentroid(true)
                    val previousCentroid = event.calculateCentroid(false)
                    var totalWeight = 0f
                    var weightedAngle = 0f
                    for (change in event.changes) {
                        if (change.pressed && change.previousPressed) {
                            val previousOffset = change.previousPosition - previousCentroid
                            val currentOffset = change.position - currentCentroid
                            val previousAngle = previousOffset.angle()
                            var angleDiff = currentOffset.angle() - previousAngle
                            // The weight is half the length of the summed offsets, so fingers far
                            // from the centroid count for more than those close to it.
                            val weight = (currentOffset + previousOffset).getDistance() / 2f
                            // Keep the angle step within -180..180 degrees.
                            if (angleDiff > 180f) {
                                // For example, a step from 170 to -170 is -340 raw and becomes +20
                                // here.
                                angleDiff -= 360f
                            } else if (angleDiff < -180f) {
                                angleDiff += 360f
                            }
                            totalWeight += weight
                            weightedAngle = angleDiff * weight + weightedAngle
                        }
                    }
                    // If the total weight is zero, as when every pointer sits on the centroid, no
                    // rotation is reported.
                    rotationChange = if (totalWeight != 0f) weightedAngle / totalWeight else 0f
                }

                val currentCentroid = event.calculateCentroid(true)
                // An unspecified centroid means no pointer was counted, so no pan is reported.
                val panChange = if (currentCentroid == Offset.Unspecified) {
                    Offset.Zero
                } else {
                    currentCentroid - event.calculateCentroid(false)
                }

                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange
                    val centroidSize = event.calculateCentroidSize(false)
                    // Zoom and rotation are turned into pixel travel at the centroid radius, so
                    // they can be compared with the slop: zoom 1.1 at size 100 gives 10 px, and 10
                    // degrees at size 100 gives an arc of about 17.45 px.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    val rotationMotion = abs(PI.toFloat() * rotation * centroidSize / 180f)
                    val panMotion = pan.getDistance()
                    if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                        // Rotation is dropped only when following is enabled and the rotation
                        // stayed under the slop.
                        lockedToPanZoom = followEnabled && rotationMotion < touchSlop
                        pastTouchSlop = true
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(false)
                    val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                    // The callback is skipped when the event changed nothing.
                    if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
                        cameraCallback(centroid, panChange, zoomChange, effectiveRotation)
                    }
                    // Only pointers that actually moved are consumed, and later handlers see them
                    // as consumed.
                    for (change in event.changes) {
                        if (change.positionChange() != Offset.Zero) {
                            change.consume()
                        }
                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })
    }
}
