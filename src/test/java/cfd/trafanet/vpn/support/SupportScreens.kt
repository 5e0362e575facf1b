package cfd.trafanet.vpn.support

import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.Screen
import kotlinx.coroutines.runBlocking

/** The main screen of a device that has logged in, and its id. */
fun AppFixture.loggedIn(screen: Screen = launch()): Pair<Screen, String> {
    await("attested") { screen.idle(100); "VPN отключён" in screen.texts() }
    return screen to runBlocking { app.database().authState().deviceId!! }
}

/** Settings → Помощь → Поддержка. */
fun Screen.openChat() {
    click("Настройки")
    click("Помощь")
    click("Поддержка")
}

/** The chat's send and attach buttons show no label: the input row's ends, at the screen's bottom. */
fun Screen.tapSend() = activity.window.decorView.let { tap(it.width - 32f, it.height - 28f) }

fun Screen.tapAttach() = tap(32f, activity.window.decorView.height - 28f)
