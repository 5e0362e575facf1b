package app.core

import androidx.compose.ui.unit.IntRect

// Kotlin's Regex and number parsing, and Compose's and Android's rectangles, under the names the
// compiled-form files give them.

/** A Regex (the int is its options, none). */
class RegexMatcher(pattern: String, @Suppress("UNUSED_PARAMETER") options: Int) : LibraryValue(Regex(pattern)) {
    companion object {
        @JvmStatic fun find(regex: RegexMatcher, input: CharSequence): LockHolder? = (regex.value as Regex).find(input)?.let { LockHolder(it) }
    }
}

/** A regex match; groups() are its groups' values. */
class LockHolder(match: MatchResult) : LibraryValue(match) {
    fun groups() = GroupList((value as MatchResult).groupValues)
}

class GroupList(private val values: List<String>) {
    fun get(index: Int): Any = values[index]
}

object Parsing {
    @JvmStatic fun toIntOrNull(text: String) = text.toIntOrNull()
}

/** Compose's Rect (geometry): its edges. */
class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** A platform rectangle's edges (android.graphics.Rect). */
class SourceBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** Compose's IntRect. */
class IntBounds(left: Int, top: Int, right: Int, bottom: Int) : LibraryValue(IntRect(left, top, right, bottom))
