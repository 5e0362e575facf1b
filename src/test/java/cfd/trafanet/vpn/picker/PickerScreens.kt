package cfd.trafanet.vpn.picker

import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.Screen
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowVpnService

private val picture = File.createTempFile("picker", ".png").apply { deleteOnExit() }

/** Robolectric lays a bottom sheet's window out only as it is drawn: the texts once the screen was drawn. */
fun Screen.drawn(): List<String> {
    idle(100)
    saveImage(picture)
    return texts()
}

/** The main screen of a device in its trial that allowed the VPN, with the server picker open. */
fun AppFixture.openPicker(): Screen {
    val screen = launch()
    await("attested") { screen.idle(100); "VPN отключён" in screen.texts() }
    runBlocking { app.api.startTrial() }
    ShadowVpnService.setPrepareResult(null)
    screen.click("Выберите сервер")
    await("picker shown") { screen.drawn(); screen.bounds("Выберите сервер").bottom < screen.activity.window.decorView.height }
    return screen
}
