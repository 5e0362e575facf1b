package app.core

import androidx.compose.ui.graphics.Color

/** Compose's Color operations and the colours of the companion under the files' name. */
object ColorOps {
    @JvmField val fieldBorder = Color.Transparent.value.toLong()
    @JvmField val badgeText = Color.White.value.toLong()

    @JvmStatic fun withAlpha(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
