package cfd.trafanet.vpn.picker

import androidx.datastore.preferences.core.stringPreferencesKey
import app.core.ServiceStatus
import app.core.dataStore
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.ShadowVpnBuilder
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.Nodes

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServerPickerTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun pickerListsTheServersRefreshesAndConnectsToTheChosenOne() {
        val screen = device.openPicker()
        // The stand-in's servers; a flag with its picture shows no text, one without shows its emoji.
        assertTrue(screen.texts().containsAll(listOf("Нидерланды", "Швеция", "Германия", "🇩🇪")))
        assertFalse("🇳🇱" in screen.texts())
        // The refresh button (left of the title) asks the server anew.
        device.backend.nodes.locations += Nodes.Location("fi1", "Финляндия", "🇫🇮")
        val title = screen.bounds("Выберите сервер")
        screen.tap(title.left + 18, title.top + 18)
        device.await("refreshed") { "Финляндия" in screen.drawn() }
        // Choosing a server connects to it and keeps it as the last server.
        screen.click("Швеция")
        device.await("connected") { screen.idle(100); SingBoxService.state.value == ServiceStatus.CONNECTED }
        val deviceId = runBlocking { device.app.database().authState().deviceId!! }
        assertEquals("se1", device.backend.nodes.current[deviceId])
        assertEquals("se1", runBlocking { device.app.dataStore.data.first()[stringPreferencesKey("last_server")] })
        assertTrue(screen.texts().contains("Швеция") && "Германия" !in screen.texts())
        // The toggle, off and on again, connects to the server the row shows.
        device.backend.nodes.current.clear()
        screen.click("VPN")
        device.await("disconnected") { screen.idle(100); "VPN отключён" in screen.texts() }
        screen.click("VPN")
        device.await("reconnected") { screen.idle(100); "VPN подключён" in screen.texts() }
        assertEquals("se1", device.backend.nodes.current[deviceId])
        assertTrue(screen.texts().contains("Швеция"))
    }
}
