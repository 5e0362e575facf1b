package app.core

import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.painter.Painter

/** Compose's Size as a packed value (two floats, both NaN when unspecified): equality, width, height. */
object SizeUtils {
    private const val UNSPECIFIED = 0x7FC000007FC00000L

    @JvmStatic fun equalsSize(first: Long, second: Long) = first == second

    @JvmStatic fun width(packed: Long) = Float.fromBits((packed shr 32).toInt())

    @JvmStatic fun height(packed: Long) = Float.fromBits(packed.toInt())

    /** A painter's intrinsic size, packed. */
    @JvmStatic fun intrinsicSize(painter: Painter): Long = painter.intrinsicSize.let {
        if (it.isUnspecified) UNSPECIFIED else (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
