package app.core

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import androidx.compose.runtime.collection.MutableVector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer

// What TaskRunnable's library kinds work on: AndroidComposeView's hover and semantics state (kinds
// 0-2), emoji2's font metadata loader (8), ProcessLifecycleOwner's counters (11), Compose's text
// input command queue (15) and the kinds whose library is not known (5, 6, 10, 12, the default).
// Their libraries keep these private or internal, and no public API hands one out: each type here
// holds only the members TaskRunnable uses, and nothing makes one. Kinds 3, 4, 9, 13 and 14 take
// plain values (a function, a job, libbox's CommandServer, a View); kind 7 the real
// FirebaseInstallations.

/** AndroidComposeView's hover-exit and layout state (kinds 0-2). */
abstract class HostView {
    @JvmField var hoverExitPending = false
    @JvmField var lastMotionEvent: MotionEvent? = null

    abstract fun sendMotionEvent(event: MotionEvent): Boolean
    abstract fun measureAndLayout(sendPointerUpdate: Boolean)
    abstract fun getSemanticsOwner(): SemanticsRoot
}

/** The semantics owner's root node, as kind 2 reads it. */
interface SemanticsRoot {
    fun getRootNode(): SemanticsElement
}

/** A semantics node: its unmerged configuration and id. */
abstract class SemanticsElement(@JvmField val config: ElementConfig, @JvmField val id: Int)

/** A node's semantics configuration: its properties by key. */
abstract class ElementConfig(@JvmField val props: LinkedHashMap<Any?, Any?>) : Iterable<Map.Entry<Any?, Any?>>

/** A node of the current semantics tree, as the tracker's map holds it. */
abstract class NodeEntry(@JvmField val node: SemanticsElement)

/** A node as the last pass saw it: its configuration then. */
class NodeSnapshot(node: SemanticsElement, @Suppress("UNUSED_PARAMETER") nodes: androidx.collection.MutableIntObjectMap<*>) {
    @JvmField val config = node.config
}

/** The accessibility delegate's semantics check (kind 1). */
abstract class AccessibilityBridge(@JvmField val view: HostView) {
    @JvmField var semanticsCheckScheduled = false

    abstract fun checkForSemanticsChanges()
}

/** The content-capture manager's text check (kind 2). */
abstract class TextChangeTracker(@JvmField val view: HostView, @JvmField val previousNodes: androidx.collection.MutableIntObjectMap<Any?>) {
    @JvmField var rootSnapshot: NodeSnapshot? = null
    @JvmField var pendingCheck = false

    abstract fun isEnabled(): Boolean
    abstract fun currentNodes(): androidx.collection.MutableIntObjectMap<Any?>
    abstract fun updateStructure(root: SemanticsElement, snapshot: NodeSnapshot?)
    abstract fun updateContent(root: SemanticsElement, snapshot: NodeSnapshot?)
    abstract fun reportTextChange(id: Int, text: String)
}

/** Compose's semantics property keys by the files' name. */
object SemanticsProperties {
    @JvmField val Text = androidx.compose.ui.semantics.SemanticsProperties.Text
}

/** A node's text (Compose's AnnotatedString, which is final: the copies only cast to it). */
interface StyledText

/** A function without arguments (kinds 3 and 4). */
interface NoArgFunction<R> : kotlin.jvm.functions.Function0<R>

/** A slot holding a runnable that runs once (kind 5). */
abstract class RunnableSlot {
    @JvmField var runnable: Runnable? = null
}

/** Work that runs when kind 6 is run; execute is R8's static form of its run. */
abstract class ScheduledWork {
    abstract fun run()

    companion object {
        @JvmStatic
        fun execute(work: ScheduledWork) = work.run()
    }
}

/** emoji2's font request metadata loader (kind 8). */
abstract class FontMetadataLoader(@JvmField val context: Context, @JvmField val fetcher: FontFetcher) {
    @JvmField val lock = Any()
    @JvmField var callback: MetadataCallback? = null

    abstract fun fetchFont(): FontResult
    abstract fun cleanUp()
}

/** A fetched font: its result code and file. */
abstract class FontResult(@JvmField val resultCode: Int, @JvmField val uri: Uri)

/** The loader's font fetcher. */
interface FontFetcher

/** Where the loader reports the emoji metadata, or its failure. */
interface MetadataCallback {
    fun onLoaded(metadata: EmojiMetadata)
    fun onFailed(error: Throwable?)
}

/** The emoji metadata made of a typeface and the font's metadata table. */
class EmojiMetadata(@JvmField val typeface: Typeface, @JvmField val metadata: FontMetadata)

/** The emoji font's metadata table: its buffer and table positions (a FlatBuffers table). */
class FontMetadata {
    @JvmField var bb: ByteBuffer? = null
    @JvmField var bbPos = 0
    @JvmField var vtableStart = 0
    @JvmField var vtableSize = 0
}

/** TraceCompat's SDK check, as R8 left it inlined. */
object TraceSupport {
    @JvmField val sdkLevel = Build.VERSION.SDK_INT
}

/** A trace section's label, cut to the 127 characters a section name may have. */
object TraceLabels {
    @JvmStatic
    fun label(name: String): String = if (name.length <= 127) name else name.substring(0, 127)
}

/** TypefaceCompat's implementation: a typeface from fetched fonts. */
abstract class TypefaceFactory {
    abstract fun createFromFonts(context: Context, fonts: Array<FontResult>): Typeface?

    companion object {
        @JvmField var impl: TypefaceFactory? = null
    }
}

/** A fetched font's file, mapped (TypefaceCompatUtil's mmap). */
object FontFiles {
    @JvmStatic
    fun map(context: Context, uri: Uri): MappedByteBuffer? =
        androidx.core.graphics.TypefaceCompatUtil.mmap(context, null, uri) as MappedByteBuffer?
}

/** A job that kind 9 cancels. */
interface ReconnectJob {
    fun cancel(cause: java.util.concurrent.CancellationException?)
}

/** What kind 10 flushes. */
class FlushScheduler private constructor() {
    companion object {
        /** Unreachable: no FlushScheduler is made (its library's own is not known). */
        @JvmStatic
        fun flush() {
        }
    }
}

/** ProcessLifecycleOwner's counters and registry (kind 11). */
abstract class AppLifecycleTracker(@JvmField val registry: LifecycleDispatcher) {
    @JvmField var resumedCount = 0
    @JvmField var startedCount = 0
    @JvmField var pauseSent = true
    @JvmField var stopSent = true
}

/** LifecycleRegistry; handleEvent is handleLifecycleEvent. */
open class LifecycleDispatcher(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    fun handleEvent(event: Lifecycle.Event) = handleLifecycleEvent(event)
}

/** Lifecycle.Event by the files' name. */
object LifecycleEvent {
    @JvmField val ON_PAUSE = Lifecycle.Event.ON_PAUSE
    @JvmField val ON_STOP = Lifecycle.Event.ON_STOP
}

/** A task that kind 12 processes; process is R8's static form of its run. */
abstract class QueuedTask {
    abstract fun run()

    companion object {
        @JvmStatic
        fun process(task: QueuedTask) = task.run()
    }
}

/** The text input service's command queue (kind 15). */
abstract class KeyboardController(@JvmField val commandQueue: MutableVector<InputCommand>, @JvmField val inputMethod: InputMethodAccess) {
    @JvmField var scheduledFlush: Runnable? = null
}

/** The text input service's commands, in their order. */
enum class InputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** The input method manager (a lazy), its view and the software keyboard controller's holder. */
abstract class InputMethodAccess(@JvmField val inputMethodManager: Any, @JvmField val view: Any, @JvmField val controllerRef: Any)

/** A holder of one value. */
abstract class ValueRef {
    @JvmField var value: Any? = null
}

/** The software keyboard controller: shows or hides the keyboard. */
interface TargetHolder {
    fun show()
    fun hide()
}

/** The default kind's client and its queue. */
abstract class QueueClient(@JvmField val queue: Any)

interface TaskQueue {
    fun enqueue(task: ScopeCloser)
}

/** What the default kind queues: a kind and the client it closes. */
class ScopeCloser(@JvmField val kind: Int, @JvmField val client: QueueClient)

/** androidx.collection's missing-key error. */
object Errors {
    @JvmStatic
    fun raise(message: String): Nothing = throw NoSuchElementException(message)
}

/** material3's ColorScheme with its internal cache of the default checkbox colours (TextRenderUtils). */
abstract class ThemeColorScheme {
    @JvmField var cachedCheckboxColors: CheckboxColorSet? = null

    /** The scheme's colour of a token (ColorScheme.fromToken); the role is the token's ordinal. */
    abstract fun colorFor(role: Int): Long
}

/** ColorScheme.fromToken in R8's static form. */
object ColorSchemeTokens {
    @JvmStatic
    fun colorFor(scheme: ThemeColorScheme, role: Int): Long = scheme.colorFor(role)
}

/** material3's CheckboxColors, made of the twelve colours. */
class CheckboxColorSet(
    checkedCheckmark: Long, uncheckedCheckmark: Long, checkedBox: Long, uncheckedBox: Long,
    disabledCheckedBox: Long, disabledUncheckedBox: Long, disabledIndeterminateBox: Long, checkedBorder: Long,
    uncheckedBorder: Long, disabledBorder: Long, disabledUncheckedBorder: Long, disabledIndeterminateBorder: Long,
) : LibraryValue(
    androidx.compose.material3.CheckboxColors(
        color(checkedCheckmark), color(uncheckedCheckmark), color(checkedBox), color(uncheckedBox),
        color(disabledCheckedBox), color(disabledUncheckedBox), color(disabledIndeterminateBox), color(checkedBorder),
        color(uncheckedBorder), color(disabledBorder), color(disabledUncheckedBorder), color(disabledIndeterminateBorder),
    )
)

private fun color(packed: Long) = androidx.compose.ui.graphics.Color(packed.toULong())
