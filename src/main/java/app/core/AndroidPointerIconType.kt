/*
 * Compose PointerIcon wrapping an integer type; equality and hash depend only on that integer.
 */
package app.core

import androidx.compose.ui.input.pointer.PointerIcon

class AndroidPointerIconType(val type: Int) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check: a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIconType
        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
