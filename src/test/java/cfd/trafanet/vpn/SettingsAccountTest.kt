/*
 * Checks the account page of settings. The invite ID shown on the main settings page must be
 * copied to the clipboard, and the refresh row must send a new subscription request. The
 * background row must ask the system to ignore battery optimisations for this package.
 */
package cfd.trafanet.vpn

import android.content.ClipboardManager
import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsAccountTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun accountPageCopiesTheIdRefreshesAndAsksForTheBackground() {
        val screen = device.launch()
        device.await("trial offered") { screen.idle(100); "Попробовать бесплатно" in screen.texts() }
        screen.click("Попробовать бесплатно")
        device.await("trial") { screen.idle(100); "Выбрать подписку" in screen.texts() }
        screen.click("Настройки")
        device.await("invite ID") { screen.idle(100); screen.texts().any { it.startsWith("ID ") } }
        // The ID is shown as "ID " followed by the value; the prefix is cut so the value can be
        // compared with the clipboard.
        val id = screen.texts().first { it.startsWith("ID ") }.removePrefix("ID ")
        screen.click("Аккаунт")
        // The invite ID goes to the clipboard.
        screen.click("Ваш ID для приглашений")
        assertEquals(id, device.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        // The subscription is asked for anew.
        val asked = device.backend.requests.count { it.startsWith("GET /subscription") }
        screen.click("Обновить данные подписки")
        // Passes on any new GET of /subscription after the click.
        device.await("asked anew") { screen.idle(100); device.backend.requests.count { it.startsWith("GET /subscription") } > asked }
        // The system is asked to let the app run in the background.
        screen.click("Работать в фоне без ограничений")
        // nextStartedActivity takes the oldest started intent not yet read, so the request must be
        // the first activity started since the test began reading.
        val request = shadowOf(device.app).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        // The request names this package through a package: URI.
        assertEquals("package:" + device.app.packageName, request.dataString)
    }
}
