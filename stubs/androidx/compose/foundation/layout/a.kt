package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.ModifierChain

/** R8's merged class of Compose's padding modifiers (PaddingKt) and aspectRatio under its short names; hands on to them. */
object a {
    private fun Modifier.real() = ModifierChain.real(this)

    /** aspectRatio(16:9), the ratio R8 folded into it. */
    @JvmStatic fun c(m: Modifier) = ModifierChain.of(m.real().aspectRatio(16f / 9f))

    @JvmStatic fun g(m: Modifier, all: Float) = ModifierChain.of(m.real().padding(all.dp))

    @JvmStatic fun h(m: Modifier, horizontal: Float, vertical: Float) = ModifierChain.of(m.real().padding(horizontal.dp, vertical.dp))

    /** padding(horizontal, vertical) with defaults: bit 0 of [mask] leaves horizontal 0, bit 1 vertical. */
    @JvmStatic fun i(m: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        h(m, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    @JvmStatic fun j(m: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        ModifierChain.of(m.real().padding(start.dp, top.dp, end.dp, bottom.dp))

    /** padding(start, top, end, bottom) with defaults: bits 0–3 of [mask] leave the side 0. */
    @JvmStatic fun k(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        j(m, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top, if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom)
}
