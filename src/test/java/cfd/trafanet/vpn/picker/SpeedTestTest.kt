/*
 * Checks the picker's speed test in both VPN states. With the VPN off, it waits for SpeedTestStore
 * to hold three results and for the backend to have served the test file. With the VPN connected,
 * it clears both stores and records every write to ServerState.statusText. It then expects a ping
 * round to fill ServerPickerState while the speed results stay empty.
 */
package cfd.trafanet.vpn.picker

import androidx.compose.runtime.snapshots.Snapshot
import app.core.ServerPickerState
import app.core.ServerState
import app.core.ServiceStatus
import app.core.SpeedTestStore
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.ShadowVpnBuilder
import cfd.trafanet.vpn.vpn.SingBoxService
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpeedTestTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun speedTestMeasuresEachServerWithTheVpnOffAndRefusesWhileOn() {
        val screen = device.openPicker()
        // Each server's download through a temporary proxy, in Mbit/s beside its signal bars.
        screen.click("Тест скорости")
        // The 30 s limit is passed explicitly; the round counts as over once three results exist
        // and the button shows its label again.
        device.await("measured", 30_000) { screen.drawn(); SpeedTestStore.results.size == 3 && "Тест скорости" in screen.texts() }
        assertTrue(screen.texts().toString(), screen.texts().count { it.matches(Regex("\\d+")) } == 3)
        assertTrue(device.backend.requests.any { it == "GET /files/100Mb.dat → 200" })
        // While connected the speed test is refused: the servers are pinged instead.
        screen.click("Close sheet")
        screen.click("VPN")
        device.await("connected") { screen.idle(100); SingBoxService.state.value == ServiceStatus.CONNECTED }
        // Cleared so that the checks below see only what the connected round produces.
        SpeedTestStore.results.clear()
        ServerPickerState.current.clear()
        val statuses = CopyOnWriteArrayList<String>()
        // A global write observer records each value written to statusText, so a message replaced
        // before the screen is next read is still caught.
        val watch = Snapshot.registerGlobalWriteObserver { if (it === ServerState.statusText) statuses += ServerState.statusText.value }
        screen.click("Выберите сервер")
        device.await("picker shown") { "Тест скорости" in screen.drawn() }
        screen.click("Тест скорости")
        device.await("pinged") { screen.drawn(); ServerPickerState.current.size == 3 && "Тест скорости" in screen.texts() }
        watch.dispose()
        assertTrue(statuses.toString(), "Отключите VPN для теста скорости" in statuses)
        assertTrue(SpeedTestStore.results.isEmpty())
    }
}
