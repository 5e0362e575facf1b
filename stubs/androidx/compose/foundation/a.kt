package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.core.ModifierChain
import app.core.RealValue

/** R8's merged class of Compose foundation's background and clickable modifiers under its short names; hands on to them. */
object a {
    private fun Modifier.real() = ModifierChain.real(this)

    @JvmStatic fun b(m: Modifier, color: Long, shape: Any?) = ModifierChain.of(m.real().background(Color(color.toULong()), RealValue.of(shape) as Shape))

    @JvmStatic fun c(m: Modifier, color: Long) = ModifierChain.of(m.real().background(Color(color.toULong())))

    /**
     * clickable with defaults: bit 0 of [mask] leaves it enabled, bits 1 and 2 (label and role) are
     * always left; the first argument is R8's and means nothing to the modifier.
     */
    @JvmStatic fun f(unused: Any?, m: Modifier, enabled: Boolean, onClick: Function0<*>, mask: Int) =
        ModifierChain.of(m.real().clickable(enabled = mask and 1 != 0 || enabled) { onClick() })
}
