package cfd.trafanet.vpn

import android.Manifest
import app.core.AppTrace
import cfd.trafanet.vpn.start.Screen
import cfd.trafanet.vpn.start.appDataDir
import cfd.trafanet.vpn.start.pointAtBackend
import java.io.File
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * A device for one test, as the start makes it: the backend stand-in runs and the app's setting
 * points at it before App is made (the test class runs with a lazy Application).
 */
class AppFixture {
    init {
        newProcess()
    }

    val backend = BackendStandIn().start()
    val dataDir: File = appDataDir().also { pointAtBackend(it, backend.url) }
    val filesDir = File(dataDir, "files")
    private var started = false
    val app: App get() = (RuntimeEnvironment.getApplication() as App).also { started = true }

    /** Lets the app's start-up work end before the next test, which would share its static state. */
    fun close() {
        if (started) runBlocking { withTimeoutOrNull(5000) { app.appScope.coroutineContext.job.children.forEach { it.join() } } }
        backend.stop()
    }

    /** The main screen, on a device whose user has allowed the app's notifications (else it asks first). */
    fun launch(notifications: Boolean = true): Screen {
        if (notifications) allowNotifications()
        Screen.paceFrames()
        return Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get()).also { it.idle() }
    }

    /** The user has allowed the app's notifications, so the main screen doesn't ask first. */
    fun allowNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Robolectric keeps static state from one test to the next, where a real start begins a new
     * process: the settings stores and the trace are made anew.
     */
    private fun newProcess() {
        Class.forName("app.core.SettingsKeysKt").declaredFields.filter { it.name.endsWith("\$delegate") }.forEach { field ->
            field.isAccessible = true
            val delegate = field.get(null)
            delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        }
        (AppTrace::class.java.getDeclaredField("lines").apply { isAccessible = true }.get(AppTrace) as MutableCollection<*>).clear()
    }

    /** Waits for the app's background work, up to ten seconds (the machine may be busy) or [millis]. */
    fun await(what: String, millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(what, condition())
    }
}
