package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import cfd.trafanet.vpn.App
import kotlinx.coroutines.launch

// The bug-report bubble's pieces that BugReportComposables builds: its size, drag, click and
// layer lambdas, its placement effect, the recompose lambdas, the icon and the sheet's content.

@Suppress("UNCHECKED_CAST")
private fun Any?.animatable() = this as Animatable<Float, AnimationVector1D>

/** onSizeChanged (kind 1): the container's measured size, packed, into its state. */
class StateSetter(private val state: MutableState<Any?>, private val kind: Int) : ObjectFunction {
    override fun invoke(input: Any?): Any {
        val size = input as IntSize
        state.value = PackedOffset((size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL))
        return Unit2.INSTANCE
    }
}

/** The popup's dismiss (kind 0): the popup's state goes back to closed. */
class StateResetter(private val state: MutableState<Any?>, private val kind: Int) : Callback {
    override fun invoke(): Any {
        state.value = false
        return Unit2.INSTANCE
    }
}

/** The bubble's click (kind 0): a haptic tick, then the popup opens. */
class OverlayClickAction(private val haptics: HapticFeedback, private val kind: Int, private val showPopup: MutableState<Any?>) : Callback {
    override fun invoke(): Any {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        showPopup.value = true
        return Unit2.INSTANCE
    }
}

/** The bubble's layer (kind 0): placed at its offsets, scaled by the breath and the drag. */
class BreathDragListener(
    private val offsetX: Any?,
    private val offsetY: Any?,
    private val breath: AnimatedValue,
    private val dragScale: ValueProvider,
    private val kind: Int,
) : ObjectFunction {
    override fun invoke(input: Any?): Any {
        val layer = input as GraphicsLayerScope
        layer.translationX = offsetX.animatable().value
        layer.translationY = offsetY.animatable().value
        val scale = breath.valueState.value * (dragScale.value as Float)
        layer.scaleX = scale
        layer.scaleY = scale
        return Unit2.INSTANCE
    }
}

/** The bubble's bounds (BugReportComposables' maxOffsetX/Y) as AnimateValueCoroutine reads them. */
fun maxOffsetX(bubbleSize: Float, margin: Float, containerSize: MutableState<*>) = BugReportComposables.maxOffsetX(bubbleSize, margin, containerSize)

fun maxOffsetY(bubbleSize: Float, margin: Float, containerSize: MutableState<*>) = BugReportComposables.maxOffsetY(bubbleSize, margin, containerSize)

/**
 * The placement effect, keyed by the container's size: animateValue places the bubble at the saved
 * fractions once, then keeps it within the bounds of each new size.
 */
class AnimateValueCoroutine(
    private val offsetX: Any?,
    private val margin: Float,
    private val xFraction: Float,
    private val offsetY: Any?,
    private val yFraction: Float,
    private val containerSize: MutableState<Any?>,
    private val positioned: MutableState<Any?>,
    private val bubbleSize: Float,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : SuspendFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = runSuspend(continuation) {
        animateValue(AnimatedValue(offsetX.animatable()), margin, xFraction, AnimatedValue(offsetY.animatable()), yFraction,
            StateHolder(containerSize as MutableState<PackedSize>), StateHolder(positioned as MutableState<Boolean>), bubbleSize)
    }
}

/**
 * The bubble's drag: it grows while dragged (with a haptic tick at the start), follows the finger
 * within the container (OffsetAnimator) and, when let go, keeps its place as fractions of the free
 * width and height in the preferences.
 */
class DragEffect(
    private val haptics: HapticFeedback,
    private val dragging: MutableState<Any?>,
    private val offsetX: Any?,
    private val bubbleSize: Float,
    private val margin: Float,
    private val scope: Scope2,
    private val preferences: SharedPreferences,
    private val offsetY: Any?,
    private val containerSize: MutableState<Any?>,
    continuation: Any?,
) : SuspendFunction2 {
    override fun invoke(pointerScope: Any?, continuation: Any?): Any? = runSuspend(continuation) {
        val x = offsetX.animatable()
        val y = offsetY.animatable()
        (pointerScope as PointerInputScope).detectDragGestures(
            onDragStart = {
                dragging.value = true
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            },
            onDragEnd = {
                dragging.value = false
                val maxX = BugReportComposables.maxOffsetX(bubbleSize, margin, containerSize)
                val maxY = BugReportComposables.maxOffsetY(bubbleSize, margin, containerSize)
                preferences.edit()
                    .putFloat("x_frac", if (maxX > margin) (x.value - margin) / (maxX - margin) else 0f)
                    .putFloat("y_frac", if (maxY > margin) (y.value - margin) / (maxY - margin) else 0f)
                    .apply()
            },
            onDragCancel = { dragging.value = false },
            onDrag = { change, dragAmount ->
                change.consume()
                scope.launch { OffsetAnimator(x, OffsetBits(OffsetBits.pack(dragAmount)), margin, y, bubbleSize, containerSize) }
            },
        )
    }
}

/** BugReportOverlay's recompose lambda. */
class OverlayRecompose(private val modifier: Modifier, private val changed: Int, private val kind: Int) : SuspendFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        BugReportComposables.BugReportOverlay(modifier, composer as ComposerImpl, ChangedFlags.updateChangedFlags(this.changed or 1))
        return Unit2.INSTANCE
    }
}

/** BugReportPopup's recompose lambda. */
class PopupRecompose(private val changed: Int, private val kind: Int, private val onDismiss: Callback) : SuspendFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        BugReportComposables.BugReportPopup(onDismiss, composer as ComposerImpl, ChangedFlags.updateChangedFlags(this.changed or 1))
        return Unit2.INSTANCE
    }
}

/** The bubble's icon: no file holds its art, so it is a plain dot. */
object BugIcons {
    private val bug by lazy {
        VectorIcon(ImageVector.Builder("Bug", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black)) {
                moveTo(12f, 4f)
                arcToRelative(8f, 8f, 0f, true, true, 0f, 16f)
                arcToRelative(8f, 8f, 0f, true, true, 0f, -16f)
                close()
            }
        }.build())
    }

    @JvmStatic fun bug(): VectorIcon = bug
}

/**
 * The report sheet's content: its title, the report's text field with the files' hints, the
 * details toggle (on: the device's details and logs go with it) and the send button. A report goes
 * to the developers' thread (sendFeedback), where their replies come back; once sent the sheet closes.
 */
class BugReportSheetContent(
    private val context: Context,
    private val scope: Scope2,
    private val onDismiss: Callback,
    private val haptics: HapticFeedback,
    private val sent: MutableState<Any?>,
    private val reportText: MutableState<Any?>,
    private val includeDetails: MutableState<Any?>,
    private val sending: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any {
        (composer as Composer).compose {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                slot(SubscriptionScreen.ReportProblem)()
                OutlinedTextField(
                    value = reportText.value as String,
                    onValueChange = { reportText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = slot(SubscriptionScreen.ConnectionError),
                    supportingText = slot(SubscriptionScreen.VpnDelayHint),
                )
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(includeDetails.value == true, { includeDetails.value = it })
                    Text("Приложить логи")
                }
                val text = (reportText.value as String).trim()
                @Suppress("UNCHECKED_CAST")
                TextButton({ send(text) }, Modifier.align(Alignment.End), enabled = text.isNotEmpty() && sending.value != true) {
                    AuthButtonContent(sending as MutableState<Boolean>, 9).invoke(this, wrappedComposer, 0)
                }
            }
        }
        return Unit2.INSTANCE
    }

    private fun send(text: String) {
        val app = context.applicationContext as App
        sending.value = true
        scope.launch {
            app.api.sendFeedback(text, includeDetails.value == true).onSuccess {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                sent.value = true
                runCatching { StateStore.load(app) }
                onDismiss.invoke()
            }
            sending.value = false
        }
    }
}
