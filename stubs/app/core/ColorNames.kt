package app.core

import android.graphics.PorterDuff
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb

// Compose's colour and colour-filter API (androidx.compose.ui.graphics) under the names the
// compiled-form files give it; colours are Color's packed values, blend modes BlendMode's numbers.

private fun color(packed: Long) = Color(packed.toULong())

/** BlendMode by its number (Compose's BlendMode values in order). */
private val blendModes = with(BlendMode) {
    listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate, Screen,
        Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply, Hue,
        Saturation, BlendMode.Color, Luminosity)
}

/** Color's companion values and equality. */
object Colors {
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()

    @JvmField val black: Long = Color.Black.value.toLong()

    @JvmStatic fun equalsColor(first: Long, second: Long) = first == second
}

object ColorConverters {
    @JvmStatic fun toArgb(packed: Long) = color(packed).toArgb()
}

/** The platform's PorterDuff mode of a blend mode (before API 29); the first twelve share their order. */
object BlendModes {
    @JvmStatic fun toPorterDuffMode(mode: Int): PorterDuff.Mode = if (mode < 12) PorterDuff.Mode.values()[mode] else PorterDuff.Mode.SRC_OVER
}

/** The platform colour filter that tints with a colour in a blend mode (API 29 and later). */
object ColorFilterFactory {
    fun create(packed: Long, mode: Int): android.graphics.ColorFilter = ColorFilter.tint(color(packed), blendModes[mode]).asAndroidColorFilter()
}

/** Compose's BlendModeColorFilter: a colour tint in a blend mode over its platform filter. */
class ColorFilterWrapper(val color: Long, val blendMode: Int, native: android.graphics.ColorFilter) {
    val real: ColorFilter = native.asComposeColorFilter()
}
