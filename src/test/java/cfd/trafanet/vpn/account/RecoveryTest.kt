/*
 * Covers password recovery after a signup. The forgot-password form asks for a code, and the test
 * reads that code from backend.accounts and types it in with a new password. LoginAction is then
 * called on the api directly: the new password must succeed and the old one must fail. This shows
 * that the change reached the backend and is not only shown in the UI.
 */
package cfd.trafanet.vpn.account

import app.core.LoginAction
import cfd.trafanet.vpn.AppFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecoveryTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aCodeByEmailSetsANewPasswordAndLogsIn() {
        val screen = device.launch()
        // Waiting for "VPN отключён" makes sure the device is attested before signUp uses the api.
        device.await("device attested") { screen.idle(100); "VPN отключён" in screen.texts() }
        device.signUp("me@example.com", "secret1")
        screen.openLogin()
        screen.click("Забыли пароль?")
        screen.type("me@example.com")
        screen.click("Отправить код")
        device.await("code asked for") { screen.idle(100); "Новый пароль (мин. 6)" in screen.texts() }
        assertEquals("Если email привязан — код отправлен. Проверь почту.", ShadowToast.getTextOfLatestToast())
        screen.type(device.backend.accounts.codeFor("me@example.com")!!)
        screen.click("Новый пароль (мин. 6)")
        screen.type("newpass7")
        screen.click("Сменить пароль")
        device.await("changed") { screen.idle(100); ShadowToast.getTextOfLatestToast() == "Готово! Открываем подписку." }
        runBlocking {
            // LoginAction yields a pair: a success is (true, null), and for the old password only
            // the flag is checked.
            assertEquals(Pair(true, null), LoginAction(device.app.api, "me@example.com", "newpass7")())
            assertEquals(false, LoginAction(device.app.api, "me@example.com", "secret1")().first)
        }
    }
}
