/*
 * Checks that a support reply to a logged-in device shows over the main screen and raises an
 * unread count, and that the overlay is gone once the chat has been opened. The test opens a
 * ticket through the app's API and has the fake backend answer it. It then drives the screen only
 * by its visible texts. The order matters: the count is read in settings before the chat is
 * opened, because opening the chat clears it.
 */
package cfd.trafanet.vpn.support

import app.core.SupportOverlayState
import cfd.trafanet.vpn.AppFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportOverlayTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aSupportReplyShowsTheOverlayAndTheBadgeUntilRead() {
        val (screen, deviceId) = device.loggedIn()
        // The ticket is opened first and synchronously, so the backend's reply below has an open
        // ticket for this device to answer.
        runBlocking { device.app.api.upsertSupportTicket("Не подключается", emptyList(), false) }
        device.backend.support.reply("Здравствуйте! Попробуйте Швецию.", deviceId)
        // The thread is checked every 30 s; the reply shows over the main screen and counts on the help rows.
        device.await("overlay", 40_000) { screen.idle(100); "Здравствуйте! Попробуйте Швецию." in screen.texts() }
        screen.click("Настройки")
        // Both the help entry and a count of 1 must be on the settings screen. This is checked
        // before the chat is opened, since afterwards the shared unread counter is expected to be
        // 0.
        assertTrue(screen.texts().containsAll(listOf("Помощь", "1")))
        screen.back()
        screen.click("Здравствуйте! Попробуйте Швецию.")
        // The await polls both conditions. The test goes on only once the shared unread counter
        // has reached 0, not merely once the chat screen is drawn.
        device.await("chat, read") { screen.idle(100); "Обычно отвечаем в течение часа" in screen.texts() && SupportOverlayState.unread.value == 0 }
        screen.back()
        // Back on the main screen, the reply that has been read no longer shows over it.
        assertTrue("Здравствуйте! Попробуйте Швецию." !in screen.texts())
    }
}
