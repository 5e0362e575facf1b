package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.core.ModifierChain
import app.core.RealValue

/** R8's merged class of Compose's background and clickable modifiers under its short names; hands on to them. */
object a {
    private fun Modifier.real() = ModifierChain.real(this)

    @JvmStatic fun b(m: Modifier, color: Long, shape: Any?) = ModifierChain.of(m.real().background(Color(color.toULong()), RealValue.of(shape) as Shape))

    @JvmStatic fun c(m: Modifier, color: Long) = ModifierChain.of(m.real().background(Color(color.toULong()), RectangleShape))

    /** clickable with defaults: bit 0 of [mask] leaves it enabled (the label and role are left at theirs). */
    @JvmStatic fun f(label: String?, m: Modifier, enabled: Boolean, onClick: kotlin.jvm.functions.Function0<*>, mask: Int) =
        ModifierChain.of(m.real().clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = label) { onClick.invoke() })
}
