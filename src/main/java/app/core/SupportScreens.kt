/*
 * Shows an animated support overlay whose visibility comes from the `SupportOverlayState.visible`
 * flow. It also holds a helper that resolves an alignment line position and a helper that clamps a
 * float into 0..1.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.platform.LocalContext
import cfd.trafanet.vpn.App

@Composable
fun SupportOverlay(onOpenSupport: () -> Unit) {
    val context = LocalContext.current
    val host = LocalSupportHost.current
    val scope = rememberCoroutineScope()
    val visible by SupportOverlayState.visible.collectAsState()
    // The cast throws `ClassCastException` if the application context is not `App`.
    val app = context.applicationContext as App

    // Keyed on `Unit`, so observation starts once when the overlay enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        observeSupportOverlay(app)
    }

    // Springy slide plus fade when the overlay appears, plain slide plus fade when it leaves.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(spring(dampingRatio = 0.65f, stiffness = 400f)) { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        SupportOverlayContent(app, scope, onOpenSupport, host)
    }
}

fun alignmentLineOf(h: OffsetBits, ay: AlignmentLine): Int {
    val h1 = h.child
        ?: throwIllegalState("Child of $h cannot be null when calculating alignment line")
    val containsKey = h.measureResult.alignmentLines.containsKey(ay)

    // An alignment line already present in `measureResult` wins, and a null entry there becomes
    // `Int.MIN_VALUE`.
    val i = when {
        containsKey -> {
            h.measureResult.alignmentLines[ay] as Int? ?: Int.MIN_VALUE
        }
        else -> {
            // `Int.MIN_VALUE` from the child means it has no such line, and that value is passed
            // on.
            h1.alignmentLinePosition(ay).takeUnless { it == Int.MIN_VALUE }
                ?.let { r ->
                // Place the child once so its position reflects the current layout.
                h1.placingForAlignment = true
                h.placingChildForAlignment = true
                h.replace()
                h1.placingForAlignment = false
                h.placingChildForAlignment = false
                // The child's offset is added: for an `AlignmentLineKey` the low 32 bits of
                // `position` are used, and otherwise the high 32 bits.
                r + if (ay is AlignmentLineKey) h1.position.toInt() else (h1.position shr 32).toInt()
            } ?: Int.MIN_VALUE
        }
    }
    return i
}

// Snaps values within rounding error of 0..1 onto the range, stores NaN for anything further out
// and returns 1 when the stored value is usable.
fun clampAndStore(f: Float, fs: FloatArray, i: Int): Int {
    var v = f
    if (v < 0f) {
        // For example, -5e-7 snaps to 0, while -1e-5 is stored as NaN.
        v = if (v >= -8.34465e-7f) 0f else Float.NaN
    } else if (v > 1f) {
        v = if (v <= 1.0000008f) 1f else Float.NaN
    }
    fs[i] = v
    return if (!v.isNaN()) 1 else 0
}
