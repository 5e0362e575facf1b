package app.core

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.unit.Dp

// The types the bundled Compose copies name under names of their own, where the library keeps the
// type internal or which library's it is is not known: each holds only the members the copies use.

/** The type Holder carries; which library's it is is not known, and no member of it is used. */
interface ChannelDispatcher

/** The interface Producer and IntrinsicsMeasurer extend; which library's it is is not known. */
interface LayoutScope

/** The two interfaces ComboTarget joins; which library's they are is not known. */
interface IntrinsicTarget
interface LayoutTarget

/** What ChangeListener extends, and the event it receives; which library's they are is not known. */
interface LayoutNodeHolder
interface ChangeEvent

/** The hook IndexedAction is: apply() without result (which library's is not known). */
interface Hook {
    fun apply()
}

/** TouchTracker's pointer style and result; which library's they are is not known. */
interface PointerStyle
interface PointerEventResult

/** Compose's internal segment finder that GraphemeSegmenter extends: the boundary after and before an offset. */
abstract class SegmenterBase {
    abstract fun nextBoundary(pos: Int): Int
    abstract fun previousBoundary(pos: Int): Int
}

/** Compose's internal boundary iterator that TextBoundaryIterator extends: the boundary before and after an offset. */
abstract class BoundaryBase {
    abstract fun preceding(offset: Int): Int
    abstract fun following(offset: Int): Int
}

/** The platform's grapheme boundaries of a text run (Paint.getTextRunCursor), as Compose's text segment finder reads them. */
object TextBoundaries {
    @JvmStatic
    fun preceding(paint: TextPaint, text: CharSequence, length: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_BEFORE)

    @JvmStatic
    fun following(paint: TextPaint, text: CharSequence, length: Int, offset: Int): Int =
        paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_AFTER)
}

/** The fling spline's result (foundation's internal FlingResult): the distance and velocity coefficients. */
class SplinePoint(@JvmField val distanceCoefficient: Float, @JvmField val velocityCoefficient: Float)

/** A Dp's text (Dp.toString), which DpOffset's toString is made of. */
object FloatFormat {
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}

/** The angle of an offset in degrees (private to Compose's transform gesture detector), which RouteCameraFollower reads. */
internal fun androidx.compose.ui.geometry.Offset.angle(): Float =
    if (x == 0f && y == 0f) 0f else -kotlin.math.atan2(x, y) * 180f / kotlin.math.PI.toFloat()
