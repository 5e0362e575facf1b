/*
 * Iterates both ways over a trie whose leaves hold 32 elements. The path array keeps the chain of
 * node arrays from the root down to the leaf holding index. A single step rebuilds only the levels
 * whose index segments wrapped, through alignPath and fillPath. At the end position the path still
 * points at the last element, so endReached lets previous skip realigning.
 */
package app.core

import java.util.NoSuchElementException

class PersistentTrieIterator<out E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int
) : AbstractPlaceholder(index, size) {

    var depth: Int = depth
    var path: Array<Any?> = arrayOfNulls(depth)
    var endReached: Boolean = index == size

    init {
        path[0] = root
        fillPath(if (endReached) index - 1 else index, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentElement(): E = (path[depth - 1] as Array<E>)[index and 0x1f]

    fun fillPath(pathIndex: Int, startLevel: Int) {
        var shift: Int = (depth - startLevel) * 5
        for (level in startLevel until depth) {
            path[level] = (path[level - (1)] as Array<Any?>)[TrieUtils.indexSegment(pathIndex, shift)]
            shift -= 5
        }
    }

    // Refreshes the path below the lowest level whose index segment did not wrap to i
    fun alignPath(i: Int) {
        var j: Int = 0
        // Counts, in steps of 5, the low shifts whose segment equals i; e.g. equal segments at
        // shifts 0 and 5 give j = 10, so refilling starts at level depth - 2.
        while (TrieUtils.indexSegment(index, j) == i) {
            j += 5
        }
        if (j > 0) {
            val trailingInc = j / 5
            fillPath(index, depth - (1) - trailingInc + (1))
        }
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val element = currentElement()
        index++
        if (index == size) {
            endReached = true
        } else {
            alignPath(0)
        }
        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (endReached) {
            endReached = false
        } else {
            alignPath(31)
        }
        return currentElement()
    }
}
