/*
 * Starts the app without the notification permission. It checks that the explainer's Включить
 * button asks the system for POST_NOTIFICATIONS and that the explainer then leaves the screen.
 */
package cfd.trafanet.vpn.push

import android.Manifest
import android.content.pm.PackageManager
import cfd.trafanet.vpn.AppFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsExplainerTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun withoutThePermissionTheExplainerAsksForIt() {
        // notifications = false starts the app with the permission not granted, which is what
        // brings up the explainer.
        val screen = device.launch(notifications = false)
        device.await("explainer") { screen.idle(100); "Включить уведомления?" in screen.texts() }
        screen.click("Включить")
        // The system's request (the start's device allows it), and the explainer is gone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen.activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(PackageManager.PERMISSION_GRANTED, device.app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS))
        assertFalse("Включить уведомления?" in screen.texts())
    }
}
