/*
 * Checks that when the fake backend closes a device's support ticket, the chat shows a rating
 * prompt. It also checks that tapping one star stores that rating on the ticket and removes the
 * prompt. The ticket is opened through the app's API and closed by the backend before the chat is
 * opened, so the prompt is there on arrival.
 */
package cfd.trafanet.vpn.support

import cfd.trafanet.vpn.AppFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportRateTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aClosedTicketIsRatedOnce() {
        val (screen, deviceId) = device.loggedIn()
        runBlocking { device.app.api.upsertSupportTicket("Не подключается", emptyList(), false) }
        device.backend.support.close(deviceId)
        screen.openChat()
        // A closed ticket asks for stars; the fourth is stored and the prompt goes.
        device.await("prompt") { screen.idle(100); "Как тебе помогли?" in screen.texts() }
        assertEquals(true, "Тикет закрыт" in screen.texts())
        val title = screen.bounds("Как тебе помогли?")
        // The tap point is worked out from the prompt title's bounds. x = centre − 102 + 18 +
        // 3·42, which is 42 px right of the title's centre, and y = 8 + 18, which is 26 px below
        // its bottom. The final assertion expects this point to give a rating of 4.
        screen.tap(title.center.x - 102 + 18 + 3 * 42, title.bottom + 8 + 18)
        device.await("rated") { screen.idle(100); "Как тебе помогли?" !in screen.texts() }
        assertEquals(4, device.backend.support.ticket(deviceId)!!.rating)
    }
}
