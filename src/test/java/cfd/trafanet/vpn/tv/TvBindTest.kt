/*
 * Checks the settings flow that links this phone to a TV by a pairing code. A code that no TV
 * shows is refused with the server's hint, and a code that the fake backend issues to a separate
 * TV client is accepted. The TV side is an OtherDevice that calls the pairing API directly, so
 * only the phone's screen is driven here.
 */
package cfd.trafanet.vpn.tv

import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.OtherDevice
import cfd.trafanet.vpn.support.loggedIn
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TvBindTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun theSettingsLinkATvByItsCodeAndRefuseAWrongOne() {
        val (screen, _) = device.loggedIn()
        screen.click("Настройки")
        screen.click("Настройки VPN")
        screen.click("Связать с ТВ")
        // A code no TV shows is refused with the server's hint.
        screen.type("000000")
        screen.click("Связать")
        device.await("refused") { screen.idle(100); "Код не найден или устарел. Проверьте код на экране ТВ." in screen.texts() }
        val tv = OtherDevice(device.backend.url, "tv:cfd.trafanet.vpn")
        // The TV client starts pairing, and the "code" field of the server's answer is typed into
        // the same input. This makes the second attempt use a code that the backend has just
        // issued.
        screen.type(tv.call("POST", "/tv/pair/init", """{"deviceName":"ТВ"}""").getValue("code").jsonPrimitive.content)
        screen.click("Связать")
        device.await("linked") { screen.idle(100); "ТВ привязан. Перезапусти приложение на ТВ." in screen.texts() }
    }
}
