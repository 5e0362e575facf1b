package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Compose's vector icon API (androidx.compose.ui.graphics.vector) under the names the compiled-form
// files give it.

/** ImageVector.Builder: [mask] bits 5 and 6 leave the tint colour and blend mode at their defaults. */
class VectorIconBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
                        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = if (mask and 0x60 == 0x60) {
        ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)
    } else {
        ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, Color(tintColor.toULong()), autoMirror = autoMirror)
    }

    fun build() = VectorIcon(builder.build())

    companion object {
        /** A filled path of the given nodes. */
        @JvmStatic fun addPath(builder: VectorIconBuilder, nodes: List<PathNode>, fill: SolidBrush) {
            builder.builder.addPath(nodes, fill = fill.value as SolidColor)
        }
    }
}

object PathDefaults {
    @JvmField val fillType = DefaultFillType.let { if (it == PathFillType.NonZero) 0 else 1 }
}

/** SolidColor, a brush of one colour. */
open class SolidBrush(color: Long) : LibraryValue(SolidColor(Color(color.toULong())))

object ColorValues {
    @JvmField val black = Color.Black.value.toLong()

    /** Compose's $stable of Color (0: stable). */
    @JvmField val stability = 0

    @JvmStatic fun areEqual(first: Long, second: Long) = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic fun asString(color: Long) = Color(color.toULong()).toString()

    @JvmField val WHITE = Color.White.value.toLong()
    @JvmField val GRAY = Color.Gray.value.toLong()
    @JvmField val TRANSPARENT = Color.Transparent.value.toLong()
    /** Color.Unspecified's packed value: a colour slot left to its default. */
    @JvmField val MARKER = 16

    @JvmStatic fun withAlpha(color: Long, alpha: Float) = ColorOps.withAlpha(color, alpha)
}

/** PathBuilder; [nodes] is the builder's own list of the path's nodes. */
open class CompatHelper(@Suppress("UNUSED_PARAMETER") capacity: Int) {
    protected val builder = PathBuilder()
    @JvmField val nodes = builder.nodes

    fun moveTo(x: Float, y: Float) = apply { builder.moveTo(x, y) }
    fun moveToRelative(dx: Float, dy: Float) = apply { builder.moveToRelative(dx, dy) }
    fun lineTo(x: Float, y: Float) = apply { builder.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) = apply { builder.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) = apply { builder.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) = apply { builder.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) = apply { builder.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) = apply { builder.verticalLineToRelative(dy) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = apply { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun close() = apply { builder.close() }
}
