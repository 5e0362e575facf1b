package cfd.trafanet.vpn.tv

import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.Device
import cfd.trafanet.vpn.start.OtherDevice
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TvPairingTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aTvShowsItsCodeAndOnceAPhoneConfirmsItHasThePhonesSubscription() {
        Device.television()
        val screen = device.launch(notifications = false)
        // The code to type on the phone; a TV asks for no notifications permission.
        val code = Regex("\\d{6}")
        device.await("code") { screen.idle(100); screen.texts().any { it.matches(code) } }
        assertFalse("Включить уведомления?" in screen.texts())
        // The phone, which has a trial, confirms the code; the TV's poll sees it and loads the phone's subscription as a TV.
        val phone = OtherDevice(device.backend.url, "phone:cfd.trafanet.vpn")
        phone.call("POST", "/trial/start", "{}")
        phone.call("POST", "/tv/pair/confirm", """{"code":"${screen.texts().first { it.matches(code) }}"}""")
        device.await("paired") { screen.idle(500); "Пробный период" in screen.texts() && screen.texts().none { it.matches(code) } }
    }
}
