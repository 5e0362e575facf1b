/*
 * Checks that opening the main screen connects without any tap when auto-connect is stored on and
 * the VPN consent was given earlier. The trial is started through the API and the setting is
 * written to the DataStore before launch, so the screen starts with both.
 */
package cfd.trafanet.vpn

import androidx.datastore.preferences.core.edit
import app.core.AUTO_CONNECT_KEY
import app.core.dataStore
import cfd.trafanet.vpn.start.ShadowVpnBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class])
class AutoConnectTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun startConnectsByItselfWithAutoConnectOn() {
        // A device with the trial, the VPN consent given before and auto-connect on.
        device.await("device attested") { runBlocking { device.app.database().authState().token } != null }
        // Starting the trial needs the device token, hence the wait for it above.
        runBlocking {
            device.app.api.startTrial()
            device.app.dataStore.edit { it[AUTO_CONNECT_KEY] = true }
        }
        // A null prepare result means the system asks for no consent, as if the user had given it
        // before.
        ShadowVpnService.setPrepareResult(null)
        val screen = device.launch()
        device.await("connected") { screen.idle(100); "VPN подключён" in screen.texts() }
    }
}
