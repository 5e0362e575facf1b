/*
 * Follows a bug report from sending to reply. The report sheet sends a message with logs attached,
 * and the backend answers it. The main looper's clock is then moved on so the app polls, and the
 * reply is opened as a thread. ConnectionStateUpdater.connectedFlow is true once the reply has
 * been polled and false after the thread has posted that it was seen.
 */
package cfd.trafanet.vpn.support

import android.os.Looper
import app.core.ConnectionStateUpdater
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.picker.drawn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackThreadTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aReportsReplyIsPolledShownAndSeenInTheThread() {
        val (screen, deviceId) = device.loggedIn()
        device.await("bubble") { screen.idle(100); "Сообщить о проблеме" in screen.texts() }
        screen.click("Сообщить о проблеме")
        device.await("report sheet") { "Приложить логи" in screen.drawn() }
        screen.type("VPN отключается через минуту")
        screen.click("Отправить")
        device.await("reported") { screen.idle(100); device.backend.support.feedback(deviceId).size == 1 }
        // The stored report must carry logs with an app entry.
        assertTrue(device.backend.support.feedback(deviceId).single().logs!!.containsKey("app"))
        device.backend.support.answer("Спасибо, уже чиним.", deviceId)
        // The thread is polled every 2 minutes; an unseen reply badges the bubble and the help row, and is announced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        device.await("polled") { screen.idle(100); "Спасибо, уже чиним." in screen.texts() && ConnectionStateUpdater.connectedFlow.value }
        assertTrue(screen.texts().contains("Ответ разработчика"))
        screen.click("Спасибо, уже чиним.")
        device.await("thread") { screen.drawn(); "VPN отключается через минуту" in screen.texts() && "Продолжить переписку…" in screen.texts() }
        device.await("seen") { "POST /feedback/mine/seen → 200" in device.backend.requests }
        assertEquals(false, ConnectionStateUpdater.connectedFlow.value)
        // The sheet's own box sends the next message.
        screen.type("Заработало, спасибо")
        screen.click("Отправить")
        // A second feedback entry shows that the thread's box files a new item in the same list
        // rather than changing the first.
        device.await("sent") { screen.idle(100); "Заработало, спасибо" in screen.texts() && device.backend.support.feedback(deviceId).size == 2 }
    }
}
