/*
 * Gives Compose's alignments, arrangements, shapes, font weights and Material3 type styles under
 * the names the files use, often several names for one value. Most are wrapped in a LibraryValue
 * subclass whose real() returns the library value and whose equality and hash follow that value;
 * some fields hold the library value bare. TypeScale picks its styles from a Material3 Typography.
 * ClipHelper passes the modifier and shape through ModifierChain and RealValue before clipping,
 * then wraps the result with ModifierChain.of.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Compose's layout, shape, text and theme values under the names the compiled-form files give
// them. A value the files declare under a name of theirs is a holder of the real one (RealValue);
// the stand-ins that take it hand the real one on.

/** A library value held under one of the files' names. */
open class LibraryValue(@JvmField val value: Any?) : RealValue {
    override fun real() = value

    override fun equals(other: Any?) = other is LibraryValue && other.value == value

    override fun hashCode() = value.hashCode()
}

/** A layout node's MeasurePolicy. */
open class LayoutPolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : LibraryValue(policy)
class ColumnPolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : LayoutPolicy(policy)
class RowPolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : LayoutPolicy(policy)
class BoxPolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : LayoutPolicy(policy)

class VerticalAlignment(alignment: RealAlignment.Vertical) : LibraryValue(alignment)
class HorizontalAlignment(alignment: RealAlignment.Horizontal) : LibraryValue(alignment)
class BoxAlignment(alignment: RealAlignment) : LibraryValue(alignment)

class VerticalArrangement(arrangement: Arrangement.Vertical) : LibraryValue(arrangement)
class HorizontalArrangement(arrangement: Arrangement.Horizontal) : LibraryValue(arrangement)

open class CornerShape(shape: Shape) : LibraryValue(shape)
class OutlineShape(shape: Shape) : LibraryValue(shape)

open class TextStyleSpec(style: TextStyle) : LibraryValue(style)
class TextAppearance(style: TextStyle) : TypeStyle(style)

open class FontWeightSpec(weight: FontWeight) : LibraryValue(weight)

class FontWeights(weight: FontWeight) : FontWeightSpec(weight) {
    companion object {
        @JvmField val medium = FontWeights(FontWeight.Medium)
        @JvmField val semiBold = FontWeights(FontWeight.SemiBold)
        @JvmField val bold = FontWeights(FontWeight.Bold)
        @JvmField val titleWeight = semiBold
        @JvmField val labelWeight = medium
        @JvmField val buttonLabel = semiBold
        @JvmField val cardTitle = semiBold
        @JvmField val MEDIUM = medium
        @JvmField val NORMAL = FontWeights(FontWeight.Normal)
        @JvmField val HEAVY = FontWeights(FontWeight.Black)

        @JvmStatic fun semiBold(): FontWeightSpec = semiBold

        @JvmStatic fun bold(): FontWeightSpec = bold
    }
}

object TextWeights {
    @JvmField val TITLE = FontWeights.semiBold
}

/** Material3's Typography with its styles by the files' names. */
open class TypeScale(typography: Typography) {
    @JvmField val titleStyle = TextAppearance(typography.titleMedium)
    @JvmField val bodyStyle = TextAppearance(typography.bodyMedium)
    @JvmField val captionStyle = TextAppearance(typography.labelMedium)
    @JvmField val bodyMedium = TextAppearance(typography.bodyMedium)
    @JvmField val bodySmall = TextAppearance(typography.bodySmall)
    @JvmField val labelStyle = TextAppearance(typography.bodyMedium)
    @JvmField val title = TextStyleSpec(typography.titleLarge)
    private val body = typography.bodyMedium
    private val caption = typography.bodySmall

    fun medium(): TextStyle = body

    fun bodyStyle(): TypeStyle = bodyStyle

    fun captionStyle(): TypeStyle = captionStyle

    fun small(): TextStyle = caption
}

object Alignments {
    @JvmField val start = HorizontalAlignment(RealAlignment.Start)
    @JvmField val START = start
    @JvmField val columnStart = start
    @JvmField val columnCenter = HorizontalAlignment(RealAlignment.CenterHorizontally)
    @JvmField val centerVertically = VerticalAlignment(RealAlignment.CenterVertically)
    @JvmField val topStart: RealAlignment = RealAlignment.TopStart
    @JvmField val boxStart: RealAlignment = RealAlignment.TopStart
    @JvmField val boxCenter: RealAlignment = RealAlignment.Center
    @JvmField val centerStart: RealAlignment = RealAlignment.CenterStart
    @JvmField val centerEnd: RealAlignment = RealAlignment.CenterEnd
    @JvmField val top = VerticalAlignment(RealAlignment.Top)
    @JvmField val bottom = VerticalAlignment(RealAlignment.Bottom)
    @JvmField val COLUMN_START = start
    @JvmField val BOX_DEFAULT = BoxAlignment(RealAlignment.Center)
    @JvmField val START_EDGE = BoxAlignment(RealAlignment.CenterStart)
    @JvmField val END_EDGE = BoxAlignment(RealAlignment.CenterEnd)
    @JvmField val ROW_DEFAULT = VerticalAlignment(RealAlignment.Top)
    @JvmField val ROW_CENTER = centerVertically
    @JvmField val rowVertical = centerVertically
    @JvmField val TOP = top
    @JvmField val CENTER_VERTICALLY = centerVertically
    @JvmField val CENTER = BOX_DEFAULT
    @JvmField val TOP_CENTER = BoxAlignment(RealAlignment.TopCenter)
    @JvmField val columnHorizontal = start
}

object Alignment {
    @JvmField val centerVertically = Alignments.centerVertically
    @JvmField val topStart: RealAlignment = RealAlignment.TopStart
    @JvmField val center: RealAlignment = RealAlignment.Center
    @JvmField val bottomEnd: RealAlignment = RealAlignment.BottomEnd
}

object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP = top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val center: Arrangement.Horizontal = Arrangement.Center
    @JvmField val VERTICAL_DEFAULT = VerticalArrangement(Arrangement.Top)
    @JvmField val HORIZONTAL_DEFAULT = HorizontalArrangement(Arrangement.Start)
    @JvmField val START = HORIZONTAL_DEFAULT
    @JvmField val forRow = start
    @JvmField val forColumn = top
}

object BoxDefaults {
    @JvmField val start = Arrangements.start
}

object CornerShapes {
    @JvmField val FULL = CornerShape(RoundedCornerShape(50))

    @JvmStatic fun rounded(radius: Float) = CornerShape(RoundedCornerShape(radius.dp))
}

object BasicShapes {
    @JvmField val RECTANGLE = OutlineShape(RectangleShape)
}

object Shapes {
    @JvmField val circle = CornerShape(CircleShape)

    /** The bottom sheet's drag handle (the files' name for it). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField val defaultShape: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
    @JvmStatic fun circle() = circle

    @JvmStatic fun rounded(radius: Float) = RoundedShape(RoundedCornerShape(radius.dp))
    @JvmField val roundShape = RoundedShape(CircleShape)
}

object ClipHelper {
    @JvmStatic fun clip(modifier: Modifier, shape: Any?) = ModifierChain.of(ModifierChain.real(modifier).clip(RealValue.of(shape) as Shape))
}

object TextUnits {
    /** A size in sp, as TextUnit's packed value. */
    @JvmStatic fun sp(value: Float) = ColorUtils.pack(0x100000000L, value)
}
