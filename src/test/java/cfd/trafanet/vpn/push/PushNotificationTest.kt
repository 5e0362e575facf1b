/*
 * Feeds push messages through Device.push, then checks what NotificationManager's shadow holds and
 * where a tap leads. The activity is built through a controller that the test keeps. That lets
 * each tapped notification's intent be delivered to the running activity with newIntent. The chat
 * and the payment sheet are then looked for on the same screen.
 */
package cfd.trafanet.vpn.push

import android.app.NotificationManager
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.picker.drawn
import cfd.trafanet.vpn.start.Device
import cfd.trafanet.vpn.start.Screen
import cfd.trafanet.vpn.support.loggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushNotificationTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aSupportPushOpensTheChatAnExpiryWarningThePaymentAndOthersStack() {
        device.allowNotifications()
        Screen.paceFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val (screen, _) = device.loggedIn(Screen(controller.get()))
        val notifications = shadowOf(device.app.getSystemService(NotificationManager::class.java))
        // Kind support has its own id on the channel "general", and a tap opens the chat.
        Device.push("""{"kind":"support","title":"Поддержка","body":"Новый ответ в чате"}""")
        // Support pushes use notification id 1002; the expiry warning below uses 1001.
        assertEquals("general", notifications.getNotification(1002).channelId)
        controller.newIntent(Device.tapNotification()!!)
        device.await("chat") { "Напиши свой вопрос" in screen.drawn() }
        // type expire_warn (kind absent) opens the payment sheet.
        Device.push("""{"type":"expire_warn","body":"Подписка скоро закончится"}""")
        // android.text is the extras key that holds the notification's body text.
        assertEquals("Подписка скоро закончится", notifications.getNotification(1001).extras.getCharSequence("android.text"))
        controller.newIntent(Device.tapNotification()!!)
        device.await("payment") { "Пополнить баланс" in screen.drawn() }
        // Other kinds stack; a message without a body shows nothing.
        Device.push("""{"title":"Новости","body":"Первая"}""")
        // The two news pushes are sent at least 2 ms apart. The count of 4 below needs both to
        // stay as separate notifications, beside the ones with ids 1001 and 1002.
        Thread.sleep(2)
        Device.push("""{"title":"Новости","body":"Вторая"}""")
        Device.push("""{"kind":"support","title":"Пусто"}""")
        assertEquals(4, notifications.allNotifications.size)
    }
}
