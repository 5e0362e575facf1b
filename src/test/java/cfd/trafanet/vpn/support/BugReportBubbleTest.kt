package cfd.trafanet.vpn.support

import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.picker.drawn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BugReportBubbleTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun theBubbleIsDraggedKeepsItsPlaceAndTheHelpRowOpensItsSheet() {
        val (screen, _) = device.loggedIn()
        device.await("bubble") { screen.idle(100); "Сообщить о проблеме" in screen.texts() }
        val start = screen.bounds("Сообщить о проблеме").center
        // The bubble follows the finger; where it is let go is kept as fractions of the free room.
        screen.drag(start.x, start.y, 60f, 80f)
        val prefs = device.app.getSharedPreferences("bug_report_bug", 0)
        device.await("kept") { screen.idle(100); prefs.getFloat("x_frac", 1f) < 0.5f }
        val moved = screen.bounds("Сообщить о проблеме").center
        assertTrue("$start → $moved", moved.x < start.x - 100 && moved.y < start.y - 100)
        // Settings → Помощь → Сообщить о проблеме opens the same report sheet.
        screen.click("Настройки")
        screen.click("Помощь")
        screen.click("Сообщить о проблеме")
        device.await("report sheet") { "Приложить логи" in screen.drawn() }
        // A new start places the bubble where it was left (it sways and breathes a little).
        screen.activity.finish()
        val again = device.launch()
        device.await("placed again") { again.idle(100); "Сообщить о проблеме" in again.texts() }
        assertEquals(moved.x, again.bounds("Сообщить о проблеме").center.x, 6f)
    }
}
