/*
 * Each function unwraps the given Modifier with ModifierChain.real, adds one Compose size modifier
 * with dp values made from plain floats, and wraps the result back with ModifierChain.of.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.core.ModifierChain

/** R8's merged class of Compose's size modifiers (SizeKt) under its short names; hands on to them. */
object c {
    private fun Modifier.real() = ModifierChain.real(this)

    /** FillWholeMaxSize: fillMaxSize(). */
    @JvmField val b = ModifierChain.of(Modifier.fillMaxSize())

    @JvmStatic fun b(m: Modifier) = ModifierChain.of(m.real().fillMaxSize())

    @JvmStatic fun c(m: Modifier, fraction: Float) = ModifierChain.of(m.real().fillMaxWidth(fraction))

    @JvmStatic fun d(m: Modifier) = ModifierChain.of(m.real().fillMaxWidth())

    @JvmStatic fun e(m: Modifier, height: Float) = ModifierChain.of(m.real().height(height.dp))

    @JvmStatic fun f(m: Modifier, min: Float, max: Float) = ModifierChain.of(m.real().heightIn(min.dp, max.dp))

    /** heightIn with defaults: bit 0 of [mask] leaves min unspecified, bit 1 max. */
    @JvmStatic fun g(m: Modifier, min: Float, max: Float, mask: Int) =
        ModifierChain.of(m.real().heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp))

    @JvmStatic fun h(m: Modifier, size: Float) = ModifierChain.of(m.real().requiredSize(size.dp))

    @JvmStatic fun k(m: Modifier, size: Float) = ModifierChain.of(m.real().size(size.dp))

    @JvmStatic fun l(m: Modifier, width: Float, height: Float) = ModifierChain.of(m.real().size(width.dp, height.dp))

    @JvmStatic fun n(m: Modifier, width: Float) = ModifierChain.of(m.real().width(width.dp))

    @JvmStatic fun o(m: Modifier, max: Float) = ModifierChain.of(m.real().widthIn(max = max.dp))

    @JvmStatic fun q(m: Modifier) = ModifierChain.of(m.real().wrapContentSize())
}
