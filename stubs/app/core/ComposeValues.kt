package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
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

class CornerShape(shape: Shape) : LibraryValue(shape)
class OutlineShape(shape: Shape) : LibraryValue(shape)

open class TextStyleSpec(style: TextStyle) : LibraryValue(style)
class TextAppearance(style: TextStyle) : TextStyleSpec(style)

class FontWeights(weight: FontWeight) : LibraryValue(weight) {
    companion object {
        @JvmField val medium = FontWeights(FontWeight.Medium)
        @JvmField val semiBold = FontWeights(FontWeight.SemiBold)
        @JvmField val bold = FontWeights(FontWeight.Bold)
    }
}

object TextWeights {
    @JvmField val TITLE = FontWeights.semiBold
}

/** Material3's Typography with its styles by the files' names. */
class TypeScale(typography: Typography) {
    @JvmField val titleStyle = TextAppearance(typography.titleMedium)
    @JvmField val bodyStyle = TextAppearance(typography.bodyMedium)
    @JvmField val captionStyle = TextAppearance(typography.labelMedium)
    @JvmField val bodyMedium = TextAppearance(typography.bodyMedium)
    @JvmField val bodySmall = TextAppearance(typography.bodySmall)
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
    @JvmField val roundShape = RoundedShape(CircleShape)
}

object ClipHelper {
    @JvmStatic fun clip(modifier: Modifier, shape: Any?) = ModifierChain.of(ModifierChain.real(modifier).clip(RealValue.of(shape) as Shape))
}

object TextUnits {
    /** A size in sp, as TextUnit's packed value. */
    @JvmStatic fun sp(value: Float) = ColorUtils.pack(0x100000000L, value)
}
