/*
 * End-to-end check of the main screen's VPN toggle, with ShadowVpnBuilder handling the VPN
 * builder's calls. After the device registers and a trial starts, one click brings the screen to
 * the connected state and a second click brings it back to idle. Between the clicks it checks the
 * session notification's channel and that the stored vless config has a tun entry. At the end it
 * looks for the libbox connect line in the backend's remote log.
 */
package cfd.trafanet.vpn.vpn

import android.app.NotificationManager
import app.core.ServiceStatus
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.ShadowVpnBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class])
class VpnConnectTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun toggleConnectsThroughTheServiceAndDisconnects() {
        val screen = device.launch()
        device.await("device attested") { screen.idle(100); "VPN отключён" in screen.texts() }
        // The trial is started through the API once the idle text shows, so the toggle has a
        // subscription to connect with.
        runBlocking { device.app.api.startTrial() }
        screen.click("VPN")
        device.await("connected") { screen.idle(100); "VPN подключён" in screen.texts() }
        val notifications = shadowOf(device.app.getSystemService(NotificationManager::class.java)).allNotifications
        // single() also proves that exactly one notification is posted while connected.
        assertEquals("vpn_session", notifications.single().channelId)
        // The config is kept for a connect without the server, as the one of its server and of any.
        assertTrue(device.app.configStore.load("vless", null, null)!!.contains("\"type\":\"tun\""))
        screen.click("VPN")
        device.await("disconnected") { screen.idle(100); "VPN отключён" in screen.texts() }
        // The service's shared state must agree with the screen's idle text after the disconnect.
        assertEquals(ServiceStatus.IDLE, SingBoxService.state.value)
        // The whole remote log is the failure message, so a missing line shows what was logged
        // instead.
        assertTrue(device.backend.remoteLog.toString(), device.backend.remoteLog.any { "CONNECTED via libbox" in it })
    }
}
