/*
 * Checks how SingBoxService handles a WireGuard slot on the fake backend. When another device
 * holds the slot, a connect ends in the busy dialog. When the server drops the slot during a
 * session, a heartbeat stops the VPN and the app sends a release. Setup adds a WireGuard service
 * for this device and selects it, and both tests key their slot calls on wgServiceId. Teardown
 * stops any VPN and runs services before closing the fixture.
 */
package cfd.trafanet.vpn.vpn

import android.content.Intent
import android.os.Looper
import app.core.ServiceStatus
import app.core.WgHeartbeatJob
import app.core.wgBusyText
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.Device
import cfd.trafanet.vpn.start.ShadowVpnBuilder
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowVpnService

/** A WireGuard service's slot, which one device at a time holds. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class])
class WgSlotTest {
    private val device = AppFixture()
    private val app get() = device.app
    /**
     * Set in setup from the backend's answer, since each test gets a freshly added service.
     */
    private var wgServiceId = 0

    /** The user has a WireGuard service and chose it. */
    @Before
    fun wireGuard() {
        device.await("device logged in") { runBlocking { app.database().authState().deviceId } != null }
        val deviceId = runBlocking { app.database().authState().deviceId!! }
        // The service is created on the backend for this device id. Its userServiceId is what the
        // app selects and what the hold, drop and heartbeat calls key on.
        wgServiceId = device.backend.subscriptions.addService(deviceId, "wg", "WireGuard", 30).userServiceId
        runBlocking { app.repository.selectService("wg", wgServiceId) }
    }

    @After
    fun stop() {
        SingBoxService.instance?.stopVpn()
        Device.runServices()
        device.close()
    }

    @Test
    fun anotherDevicesSlotStopsTheConnectWithTheBusyDialog() {
        // The slot is held by another device under a device name, which the busy dialog later
        // quotes.
        device.backend.vpnConfigs.hold(wgServiceId, "other-device", "Pixel 8")
        val screen = device.launch()
        device.await("ready") { screen.idle(100); "VPN отключён" in screen.texts() }
        // A preparation deadline 4 s ahead makes the connect show the fresh-peer countdown before
        // the busy dialog.
        runBlocking { app.repository.setWgPrepDeadline(System.currentTimeMillis() + 4000) }
        screen.click("VPN")
        // Polled every 50 ms, so the countdown is caught while it lasts.
        device.await("the fresh peer's countdown") { screen.idle(50); screen.texts().any { it.startsWith("Готовим свежий пир WireGuard…") } }
        device.await("busy dialog") { screen.idle(100); "WireGuard занят" in screen.texts() }
        // The screen's texts are the failure message, so a differently worded dialog shows what
        // was on screen.
        assertTrue(screen.texts().toString(), "WireGuard этой подписки сейчас используется на устройстве «Pixel 8». Освободится примерно через 2 мин." in screen.texts())
        // The busy slot stops the connect outright, and the service never leaves IDLE.
        assertEquals(ServiceStatus.IDLE, SingBoxService.state.value)
        screen.click("Понятно")
        // Dismissing the dialog clears the shared busy state.
        assertNull(SingBoxService.wgBusy.value)
    }

    @Test
    fun aLostSlotStopsTheVpnAndAHeldOneIsReleased() {
        ShadowVpnService.setPrepareResult(null)
        app.startService(Intent(app, SingBoxService::class.java).setAction(SingBoxService.ACTION_CONNECT))
        // As in the recovery tests, each poll idles the main looper and delivers started intents
        // to their services.
        device.await("connected") { shadowOf(Looper.getMainLooper()).idle(); Device.runServices(); SingBoxService.state.value == ServiceStatus.CONNECTED }
        val service = SingBoxService.instance!!
        // Once connected, the service records the WireGuard service whose slot it holds.
        assertEquals(wgServiceId, service.heldWgUserServiceId)
        // The server drops the slot; the next heartbeat, 40 s on, finds it lost.
        device.backend.vpnConfigs.drop(wgServiceId)
        // The heartbeat is run once by hand inside runTest instead of waiting for its schedule.
        runTest { WgHeartbeatJob(app, wgServiceId, service).run() }
        assertEquals(ServiceStatus.IDLE, SingBoxService.state.value)
        // The busy state is set, and wgBusyText gives it a wording that names no device.
        assertEquals("WireGuard этой подписки занят другим устройством.", wgBusyText(SingBoxService.wgBusy.value!!))
        // The release is polled for in the backend's request log rather than asserted at once.
        device.await("slot released") { device.backend.requests.any { it.startsWith("POST /wg/release") } }
    }
}
