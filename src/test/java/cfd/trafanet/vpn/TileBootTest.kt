/*
 * Checks the quick settings tile and the boot receiver against SingBoxService under Robolectric
 * shadows. Before each test, the trial is taken once the device is logged in. After each test, the
 * VPN is stopped and the started services are run before the fixture closes. settle idles the main
 * looper and runs the started services on every poll, so work the app starts goes on while the
 * test waits.
 */
package cfd.trafanet.vpn

import android.content.Intent
import android.os.Looper
import android.service.quicksettings.Tile
import app.core.ServiceStatus
import cfd.trafanet.vpn.start.Device
import cfd.trafanet.vpn.start.ShadowAppTile
import cfd.trafanet.vpn.start.ShadowVpnBuilder
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class, ShadowAppTile::class])
class TileBootTest {
    private val device = AppFixture()
    private val app get() = device.app

    @Before
    fun trial() {
        // The consent that an earlier test gave is the system's, which a test doesn't keep.
        ShadowVpnService.reset()
        // Starting the trial needs the device to be logged in first.
        device.await("device logged in") { runBlocking { app.database().authState().deviceId } != null }
        runBlocking { app.api.startTrial() }
    }

    @After
    fun stop() {
        // instance is null when no service was ever created; then nothing is stopped.
        SingBoxService.instance?.stopVpn()
        // Runs what stopping started before the fixture waits and closes.
        Device.runServices()
        device.close()
    }

    /** Waits while the system runs what the app started. */
    private fun settle(what: String, condition: () -> Boolean) = device.await(what) {
        shadowOf(Looper.getMainLooper()).idle()
        Device.runServices()
        condition()
    }

    @Test
    fun tileTogglesTheVpnAndFollowsItsState() {
        val tile = Robolectric.buildService(VpnTileService::class.java).create().get()
        // Listening lets the tile follow the service's state, which the settle checks below
        // compare.
        tile.onStartListening()
        // Without the VPN consent the tile opens the app, which asks for it.
        tile.onClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // From here on the consent counts as given, so the next click connects.
        ShadowVpnService.setPrepareResult(null)
        tile.onClick()
        // Connected must show both in the service's state and in the tile's active state.
        settle("connected") { SingBoxService.state.value == ServiceStatus.CONNECTED && tile.qsTile.state == Tile.STATE_ACTIVE }
        // A connect from the tile, with no server chosen, uses the code "auto".
        assertEquals("auto", SingBoxService.instance!!.serverCode)
        tile.onClick()
        // A click while active disconnects, and the tile turns inactive.
        settle("disconnected") { SingBoxService.state.value == ServiceStatus.IDLE && tile.qsTile.state == Tile.STATE_INACTIVE }
    }

    @Test
    fun bootConnectsToTheLastServerOnlyWithAutoStart() {
        ShadowVpnService.setPrepareResult(null)
        // A connect to a chosen server, as the server picker sends it, is remembered.
        app.startService(Intent(app, SingBoxService::class.java).setAction(SingBoxService.ACTION_CONNECT).putExtra(SingBoxService.EXTRA_SERVER_CODE, "nl"))
        settle("connected") { SingBoxService.state.value == ServiceStatus.CONNECTED }
        app.startService(Intent(app, SingBoxService::class.java).setAction(SingBoxService.ACTION_DISCONNECT))
        settle("disconnected") { SingBoxService.state.value == ServiceStatus.IDLE }
        // With auto-start not yet on, the boot broadcast must start no service.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedService())
        // Auto-start is stored directly through the repository.
        runBlocking { app.repository.setAutoStart(true) }
        // The quick-boot action counts as a boot too.
        app.sendBroadcast(Intent("android.intent.action.QUICKBOOT_POWERON"))
        settle("connected after the boot") { SingBoxService.state.value == ServiceStatus.CONNECTED }
        // The boot connect reuses the server of the last connect ("nl"), not "auto".
        assertEquals("nl", SingBoxService.instance!!.serverCode)
    }
}
