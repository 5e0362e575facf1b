package cfd.trafanet.vpn.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers

/** Reads and works the Compose screen of an activity, as a user would: texts, taps, typing, a picture. */
class Screen(first: Activity) {
    /** The activity on screen; after the app recreates it (Activity.recreate), the new one. */
    var activity: Activity = first
        private set

    /** The windows on screen, the activity's first and a dialog's last. */
    private fun windows(): List<View> =
        (ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")).filter { it.isShown }

    private fun roots(): List<ViewRootForTest> {
        fun find(view: View): ViewRootForTest? {
            if (view is ViewRootForTest) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return windows().mapNotNull(::find).ifEmpty { error("no Compose content on screen") }
    }

    /** Every node on screen with the window root that holds it. */
    private fun nodes(): List<Pair<SemanticsNode, ViewRootForTest>> {
        val all = ArrayList<Pair<SemanticsNode, ViewRootForTest>>()
        for (root in roots()) {
            fun walk(node: SemanticsNode) {
                all.add(node to root)
                node.children.forEach(::walk)
            }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        return all
    }

    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .joinToString(" ", transform = AnnotatedString::text)
            .ifEmpty { config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString(" ") }

    companion object {
        /**
         * Frames come only as the clock moves, 16 ms apart: the screen's endless animations
         * (the toggle's glow, a spinner) would otherwise keep the main looper from ever idling.
         */
        fun paceFrames() {
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        }
    }

    /** Lets the main thread and the app's background work run for a while. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun idle(millis: Long = 300) {
        val end = SystemClock.uptimeMillis() + millis
        do {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            } catch (e: NullPointerException) {
                // Robolectric's recreate gives the new activity's window the focus before its first
                // frame, which under paced frames hasn't come: the focus change is let go.
                if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
            }
            if (activity.isDestroyed) activity = runCatching { roots() }.getOrDefault(emptyList()).map { it.view.context }
                .filterIsInstance<Activity>().firstOrNull { !it.isDestroyed } ?: activity
            // A device draws each frame, and Compose measures what changed (a lazy list's new items) as it draws.
            runCatching { roots() }.getOrDefault(emptyList()).forEach { it.measureAndLayoutForTest() }
            Device.answerConsent(activity)
            Device.answerPermission(activity)
            Device.runServices()
            Thread.sleep(10)
        } while (SystemClock.uptimeMillis() < end)
    }

    /** The texts on screen: Compose's, then those of the Android views a screen embeds (a message's text). */
    fun texts(): List<String> = (nodes().map { it.first.text() } + viewTexts()).filter { it.isNotBlank() }

    private fun viewTexts(): List<String> = buildList {
        fun walk(view: View) {
            if (view is TextView && view.isShown) add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach(::walk)
    }

    /**
     * Clicks the node that shows [text] (or its clickable parent, or the check box or switch beside
     * it); one without a click action is tapped at its centre.
     */
    fun click(text: String) {
        val (node, root) = nodes().lastOrNull { it.first.text() == text } ?: nodes().last { text in it.first.text() }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        val centre = (target ?: node).boundsInRoot.center
        // A label beside its check box or switch: the control in the same row.
        if (target == null) target = node.parent?.children?.firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && centre.y in it.boundsInRoot.top..it.boundsInRoot.bottom
        }
        // A node with a click action gets it (a touch on a Material button doesn't always land here); else a touch.
        // A disabled control takes no click, as on a device.
        if (target != null && SemanticsProperties.Disabled in target.config) return idle()
        target?.let {
            it.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            return
        }
        val view = root.view
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        idle(50)
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        idle()
    }

    /** Clicks the check box (or switch) before the label that shows [text] in its row, where the label itself is a link. */
    fun check(text: String) {
        val label = nodes().map { it.first }.last { text in it.text() }
        val row = label.parent!!.children
        row.subList(0, row.indexOfFirst { it.id == label.id }).last { SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Where the node that shows [text] is, in its window (dp as the picture shows it). */
    fun bounds(text: String) = nodes().last { it.first.text() == text }.first.boundsInRoot

    /** The texts on screen from the top down. */
    fun textsFromTop(): List<String> = nodes().map { it.first }.sortedBy { it.boundsInRoot.top }.map { it.text() }.filter { it.isNotBlank() }

    /** Touches the topmost window at the point (x, y), as a user taps a control that shows no text. */
    fun tap(x: Float, y: Float) {
        val view = roots().last().view
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(50)
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Drags on the topmost window from (x1, y1) to (x2, y2), in steps, as a finger does. */
    fun drag(x1: Float, y1: Float, x2: Float, y2: Float) {
        val view = roots().last().view
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0))
        idle(50)
        for (i in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0))
            idle(20)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0))
        idle()
    }

    /** The back key, as the system gives it: to the window on top (a dialog or sheet closes), else to the activity. */
    fun back() {
        val top = windows().last()
        if (top === activity.window.decorView) {
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        } else {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        idle()
    }

    /** Types into the text field that has the focus (a click on it gives it), else into the first one on screen. */
    fun type(text: String) {
        val fields = nodes().map { it.first }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.first()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    fun saveImage(file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        // A dialog's window is drawn over the activity, centred as the system places it.
        windows().filter { it !== decor }.forEach { window ->
            canvas.save()
            canvas.translate((decor.width - window.width) / 2f, (decor.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
