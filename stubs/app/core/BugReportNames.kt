package app.core

import android.database.Cursor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

// The library names BugReportComposables uses under names of its own (Compose's animations,
// shapes and brushes, kotlin's lazy, Room's schema readers), and AnimateValueCoroutine's and
// SupportScreens': each hands on to the real one.

/** A size or offset packed into one long (Compose's IntSize/Offset), held by its value. */
data class PackedOffset(@JvmField val packedValue: Long)

/** The same packed size under AnimateValueCoroutine's name. */
typealias PackedSize = PackedOffset

/** Compose's InfiniteTransition, held under the files' name. */
class TransitionX(transition: InfiniteTransition) : LibraryValue(transition)

/**
 * An animated Float under the files' name: an infinite transition's value (its State), or an
 * Animatable's, which animateTo moves (AnimateValueCoroutine).
 */
class AnimatedValue @JvmOverloads constructor(@JvmField val valueState: State<Float>, private val animatable: Animatable<Float, AnimationVector1D>? = null) : RealValue {
    constructor(animatable: Animatable<Float, AnimationVector1D>) : this(animatable.asState(), animatable)

    val value: Float get() = valueState.value

    suspend fun animateTo(target: Float) {
        animatable!!.animateTo(target)
    }

    override fun real() = valueState

    override fun equals(other: Any?) = other is AnimatedValue && other.valueState == valueState

    override fun hashCode() = valueState.hashCode()
}

/** A State read as the files' ValueProvider. */
class StateValue(private val state: State<*>) : LibraryValue(state), ValueProvider {
    override fun getValue(): Any? = state.value
}

/** The easing curves by the files' names: standard is FastOutSlowIn. */
object Easings {
    @JvmField val standard: Easing = FastOutSlowInEasing
}


object DefaultShapes {
    @JvmField val rectangle = OutlineShape(RectangleShape)
}

/** Brush.linearGradient over the files' colours, from a start to an end offset (packed), with a tile mode's ordinal. */
class LinearGradientBrush(colors: List<*>, @Suppress("UNUSED_PARAMETER") stops: List<Float>?, start: Long, end: Long, tileMode: Int) : LibraryValue(
    Brush.linearGradient(colors.map { Color((RealValue.of(it) as Long).toULong()) }, offset(start), offset(end),
        listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal)[tileMode])
)

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

object ListUtils {
    @JvmStatic fun listOf(elements: Array<*>): List<Any?> = elements.toList()

    /** ListBuilder's build: the built list. */
    @JvmStatic fun build(list: BuildableList) = list
}

/** kotlin's LazyThreadSafetyMode under the files' name, in its order. */
enum class LazyMode { SYNCHRONIZED, PUBLICATION, NONE }

/** kotlin's UNINITIALIZED_VALUE (internal to the stdlib): a lazy's value before its first read. */
object UninitializedValue

/** kotlin's SynchronizedLazyImpl: lazy(initializer). */
class SynchronizedLazy(initializer: Callback) : LazyValue(lazy { initializer.invoke() })

/** kotlin's NoWhenBranchMatchedException under the files' name. */
class NoWhenBranchMatchedError : NoWhenBranchMatchedException()

/** kotlin's ListBuilder (internal to the stdlib) under the files' name: a list being built; length is its size. */
class BuildableList(capacity: Int) : ArrayList<Any?>(capacity) {
    fun length() = size
}

/** Room's foreign key column (internal to Room): ordered by id, then by seq. */
class ForeignKeyColumnMapping(@JvmField val id: Int, @JvmField val sequence: Int, @JvmField val from: String, @JvmField val to: String) :
    Comparable<ForeignKeyColumnMapping> {
    override fun compareTo(other: ForeignKeyColumnMapping): Int {
        val byId = id - other.id
        return if (byId == 0) sequence - other.sequence else byId
    }
}

/** Room's TableInfo.Index, held under the files' name. */
class TableIndex(name: String, unique: Boolean, columns: List<String>, orders: List<String>) :
    LibraryValue(TableInfo.Index(name, unique, columns, orders))

/** androidx.sqlite's database, as the schema readers query it. */
class SqlDatabase(private val database: SupportSQLiteDatabase) {
    fun query(sql: String): Cursor = database.query(sql)
}

/**
 * A pointer offset packed into one long (Compose's Offset): x in the high 32 bits, y in the low.
 * SupportScreens' alignmentLineOf reads a layout coordinator (Compose's NodeCoordinator, internal
 * to it) under this name, placed at the packed position: only the members it reads, and nothing
 * makes one as such.
 */
class OffsetBits(@JvmField val packedValue: Long) {
    var child: OffsetBits? = null
    lateinit var measureResult: MeasureResult
    var placingForAlignment = false
    var placingChildForAlignment = false
    val position: Long get() = packedValue

    fun alignmentLinePosition(line: AlignmentLine): Int = measureResult.alignmentLines[line] ?: Int.MIN_VALUE

    /** Places the child again (none is placed here). */
    fun replace() = Unit

    companion object {
        @JvmStatic fun getX(packed: Long) = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic fun getY(packed: Long) = Float.fromBits(packed.toInt())

        /** An Offset's packed value. */
        @JvmStatic fun pack(offset: Offset) = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

/** Compose's HorizontalAlignmentLine under SupportScreens' name. */
typealias AlignmentLineKey = HorizontalAlignmentLine

/** Compose's throwIllegalStateException (internal to it). */
fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
