package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.core.ColorFilterWrapper
import app.core.ModifierChain

/** R8's merged class of Compose's draw modifiers under its short names; hands on to them. */
object a {
    /** paint with defaults: bit 1 of [mask] keeps sizeToIntrinsics, bit 2 centres, bit 4 draws opaque. */
    @JvmStatic fun d(m: Modifier, painter: Painter, alignment: Alignment?, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilterWrapper?, mask: Int) =
        ModifierChain.of(ModifierChain.real(m).paint(painter, true, if (mask and 4 != 0 || alignment == null) Alignment.Center else alignment,
            contentScale, if (mask and 16 != 0) 1f else alpha, colorFilter?.real))
}
