/*
 * Checks the main screen once connected. After the trial and a tap on VPN, the protocol's
 * description must show and a clock-like text must advance.
 */
package cfd.trafanet.vpn

import cfd.trafanet.vpn.start.ShadowVpnBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class])
class MainScreenTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    /** Connected, the screen shows the time connected running on and the protocol's description. */
    @Test
    fun connectedShowsTheTimeAndTheProtocol() {
        val screen = device.launch()
        device.await("device attested") { screen.idle(100); "VPN отключён" in screen.texts() }
        runBlocking { device.app.api.startTrial() }
        screen.click("VPN")
        device.await("connected") { screen.idle(100); "VPN подключён" in screen.texts() }
        device.await("protocol shown") { screen.idle(100); "Универсальный для всего" in screen.texts() }
        // Exactly one text may match two digit pairs; single fails if there are none or several.
        val first = screen.texts().single { it.matches(Regex("\\d\\d:\\d\\d")) }
        // Strings of the same width made of digits compare as text in time order, so any later
        // matching text greater than the first shows the time moved on.
        device.await("the time runs") { screen.idle(200); screen.texts().any { it.matches(Regex("\\d\\d:\\d\\d")) && it > first } }
    }
}
