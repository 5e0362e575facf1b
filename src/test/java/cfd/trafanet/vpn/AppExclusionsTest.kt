/*
 * Drives the app as a user would to check per-app VPN exclusions. Two apps are installed, the
 * trial is taken, and one app is picked from the exclusions list after a search. After connecting,
 * the shadowed VPN builder must have recorded that app's package as disallowed. Each step waits on
 * visible screen text, because the app's work runs in the background.
 */
package cfd.trafanet.vpn

import cfd.trafanet.vpn.start.Device
import cfd.trafanet.vpn.start.ShadowVpnBuilder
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
class AppExclusionsTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun excludedAppIsLeftOutOfTheTun() {
        Device.install("org.example.browser", "Браузер")
        Device.install("org.example.mail", "Почта")
        val screen = device.launch()
        device.await("trial offered") { screen.idle(100); "Попробовать бесплатно" in screen.texts() }
        screen.click("Попробовать бесплатно")
        device.await("trial") { screen.idle(100); "Выбрать подписку" in screen.texts() }
        // The list is searched, an app chosen in the exclude mode.
        screen.click("Настройки")
        screen.click("Настройки VPN")
        screen.click("Исключения для VPN")
        device.await("apps listed") { screen.idle(100); "Почта" in screen.texts() }
        // Typing the prefix filters the list so that only the matching app remains; if the assert
        // fails, it prints every visible text.
        screen.type("Брау")
        assertTrue(screen.texts().toString(), "Браузер" in screen.texts() && "Почта" !in screen.texts())
        screen.click("Браузер")
        screen.back()
        // Each back press closes one level. Waiting for the search field to vanish confirms the
        // list closed before the second press.
        device.await("list closed") { screen.idle(100); "Поиск" !in screen.texts() }
        screen.back()
        device.await("settings closed") { screen.idle(100); "Исключения для VPN" !in screen.texts() }
        screen.click("VPN")
        device.await("connected") { screen.idle(100); "VPN подключён" in screen.texts() }
        // ShadowVpnBuilder collects the packages the app disallowed while it built the tunnel.
        assertTrue(ShadowVpnBuilder.disallowedApps.toString(), "org.example.browser" in ShadowVpnBuilder.disallowedApps)
    }
}
