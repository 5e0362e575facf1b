/*
 * Checks that an intent carrying openSupport opens the chat on an existing ticket. The ticket is
 * made through the API and the reply on the backend. Only then is the intent delivered with
 * newIntent to the running activity. The chat must show the ticket, its reply and the chat header,
 * record the reply's id as last read, and close on back.
 */
package cfd.trafanet.vpn.support

import android.content.Intent
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.start.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportChatTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aSupportPushOpensTheTicketWithItsMessagesAndMarksThemRead() {
        device.allowNotifications()
        Screen.paceFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val (screen, deviceId) = device.loggedIn(Screen(controller.get()))
        runBlocking { device.app.api.upsertSupportTicket("Не подключается к Польше", emptyList(), false) }
        val reply = device.backend.support.reply("Здравствуйте! Попробуйте другой сервер.", deviceId)
        // The push's openSupport opens the chat; the ticket is loaded, then its messages.
        controller.newIntent(Intent(device.app, MainActivity::class.java).putExtra("openSupport", true))
        device.await("chat loaded") { screen.idle(100); "Здравствуйте! Попробуйте другой сервер." in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Поддержка", "Обычно отвечаем в течение часа", "Не подключается к Польше")))
        // lastRead must reach the id the backend gave the reply when it was made.
        device.await("read") { runBlocking { device.app.getConnectionMonitor().lastRead.first() } == reply.id }
        // Back closes it.
        screen.back()
        assertEquals(false, "Обычно отвечаем в течение часа" in screen.texts())
    }
}
