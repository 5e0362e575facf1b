/*
 * Checks that a protocol chip chosen in settings decides the next connect. A second service of
 * protocol "wg" is added on the backend for this device, and the services dialog is opened so the
 * app fetches it. The chip is then picked, and after connecting, the config stored for that
 * service must be of the matching type.
 */
package cfd.trafanet.vpn

import androidx.lifecycle.ViewModelProvider
import app.core.SubscriptionViewModel
import cfd.trafanet.vpn.start.ShadowVpnBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class])
class ProtocolChipsTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun chosenProtocolIsTheOneTheNextConnectAsksFor() {
        val screen = device.launch()
        device.await("trial offered") { screen.idle(100); "Попробовать бесплатно" in screen.texts() }
        screen.click("Попробовать бесплатно")
        device.await("trial") { screen.idle(100); "Выбрать подписку" in screen.texts() }
        // The backend keys services by the device ID, read here from the stored auth state after
        // the trial.
        val deviceId = runBlocking { device.app.database().authState().deviceId!! }
        // wg is the backend's own record of the added service; its userServiceId is used below to
        // find the stored config.
        val wg = device.backend.subscriptions.addService(deviceId, "wg", "WireGuard", 30)
        // The services list is fetched anew when it opens (it shows those of the protocol in use).
        screen.click("Выбрать подписку")
        // This is the activity's own view model, so its state is the one the dialog fills.
        val subscriptions = ViewModelProvider(screen.activity as MainActivity)[SubscriptionViewModel::class.java]
        // Two services: the trial's and the added one.
        device.await("both services") { screen.idle(100); subscriptions.getActions().value.services.size == 2 }
        screen.click("Закрыть")
        // The chips are the enabled protocols only; the chosen one is asked for at the next connect.
        screen.click("Настройки")
        // Only enabled protocols get chips, so "Mobile" must be absent while the sheet is open.
        assertTrue(screen.texts().toString(), "VLESS" in screen.texts() && "Mobile" !in screen.texts())
        screen.click("WireGuard")
        screen.back()
        // The chip labels vanish once the sheet is closed, so the VPN tap that follows reaches the
        // main screen.
        device.await("sheet closed") { screen.idle(100); "VLESS" !in screen.texts() }
        screen.click("VPN")
        device.await("connected") { screen.idle(100); "VPN подключён" in screen.texts() }
        // load returns the config saved for protocol "wg" and the added service's ID, which exists
        // only if that protocol was used to connect.
        assertTrue(device.app.configStore.load("wg", null, wg.userServiceId)!!.contains("\"type\":\"wireguard\""))
    }
}
