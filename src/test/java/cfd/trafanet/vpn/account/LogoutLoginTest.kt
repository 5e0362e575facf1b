/*
 * Runs logout and re-login end to end, with the VPN builder shadowed so that the VPN can connect
 * under Robolectric. After a trial and a signup the test connects, logs out through settings and
 * confirms. It then checks that the service is idle, the stored vless config is gone and a
 * different session token has replaced the old one. Finally a wrong password must show the error
 * text, and the right one must restore the trial.
 */
package cfd.trafanet.vpn.account

import app.core.ServiceStatus
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.ShadowVpnBuilder
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class])
class LogoutLoginTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    /**
     * Reads the session token from the app database, blocking the test thread.
     */
    private fun token() = runBlocking { device.app.database().authState().token }

    @Test
    fun logoutStopsTheVpnAndWipesAndLoginBringsTheAccountBack() {
        val screen = device.startWithTrial()
        device.signUp("me@example.com", "secret1")
        screen.click("VPN")
        device.await("connected") { screen.idle(100); "VPN подключён" in screen.texts() }
        // The token is taken while connected, so the later inequality shows that logout started a
        // new session instead of keeping the old token.
        val session = token()
        // After the confirmation the VPN stops, the stores are wiped and the device logs in anew, with no account.
        screen.click("Настройки")
        screen.click("Аккаунт")
        screen.click("Выход")
        screen.click("Выйти")
        device.await("logged out") { screen.idle(100); "Попробовать бесплатно" in screen.texts() }
        assertEquals(ServiceStatus.IDLE, SingBoxService.state.value)
        // A null load means no vless config survived the wipe.
        assertNull(device.app.configStore.load("vless", null, null))
        assertNotEquals(session, token())
        // A wrong password is refused; the right one brings the account's subscription back.
        screen.openLogin()
        screen.type("me@example.com")
        screen.click("Пароль")
        screen.type("secret2")
        screen.click("Войти")
        device.await("refused") { screen.idle(100); "Неверный логин или пароль. Проверьте данные." in screen.texts() }
        // After the failed attempt the password field shows the seven masking dots of "secret2",
        // so it is found by that text to type over it.
        screen.click("•••••••")
        screen.type("secret1")
        screen.click("Войти")
        device.await("logged in") { screen.idle(100); "Пробный период" in screen.texts() }
        assertEquals("Аккаунт привязан. Загружаем подписку…", ShadowToast.getTextOfLatestToast())
    }
}
