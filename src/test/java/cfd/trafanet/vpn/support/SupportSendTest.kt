/*
 * Walks the support chat's send path against the fake backend in three dependent steps. A
 * whitespace-only message creates nothing. The first real message opens a ticket with the app's
 * logs attached. A later message goes in as a reply without logs. The ticket made by the second
 * step is what turns the third message into a reply, so the steps can't be reordered.
 */
package cfd.trafanet.vpn.support

import cfd.trafanet.vpn.AppFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportSendTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aMessageWithLogsOpensATicketThenReplies() {
        val (screen, deviceId) = device.loggedIn()
        screen.openChat()
        device.await("chat") { screen.idle(100); "Напиши свой вопрос" in screen.texts() }
        // An empty message is not sent.
        screen.type("   ")
        screen.tapSend()
        // Null here means the blank text reached the backend as no ticket at all.
        assertNull(device.backend.support.ticket(deviceId))
        // With no ticket the message opens one, with the app's logs ("Приложить логи").
        screen.type("Не подключается к Польше")
        // Turns on log attachment for this first message. The check below looks for the app-start
        // entry in the logs' "app" field.
        screen.click("Приложить логи")
        screen.tapSend()
        device.await("sent") { screen.idle(100); "Обычно отвечаем в течение часа" in screen.texts() && "Не подключается к Польше" in screen.texts() }
        // single() also asserts that exactly one message is on the ticket, so the earlier blank
        // attempt added nothing to it.
        val first = device.backend.support.ticket(deviceId)!!.messages.single()
        assertEquals("Не подключается к Польше", first.message)
        assertTrue(first.logs!!["app"].toString().contains("старт приложения"))
        // On the open ticket the next message is a reply, without logs.
        screen.type("Сервер Швеция")
        screen.tapSend()
        device.await("replied") { screen.idle(100); "Сервер Швеция" in screen.texts() }
        // The backend's request log shows that the reply went to the messages endpoint and got
        // status 200.
        assertTrue("POST /support/messages → 200" in device.backend.requests)
        assertNull(device.backend.support.ticket(deviceId)!!.messages.last().logs)
    }
}
