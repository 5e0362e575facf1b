/*
 * Signs up through the form after a trial. A five-character password must be stopped before any
 * register request. A valid one moves on to the code stage. A wrong six-digit code must be
 * refused. The code that the backend recorded is accepted as soon as it is typed, with no button
 * press, and the request log must show a 200 from /auth/email/verify.
 */
package cfd.trafanet.vpn.account

import cfd.trafanet.vpn.AppFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignUpTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun signUpAsksForTheCodeAndTakesOnlyTheOneSent() {
        val screen = device.startWithTrial()
        screen.openLogin()
        screen.click("Создать аккаунт")
        screen.type("me@example.com")
        screen.click("Новый пароль (мин. 6)")
        screen.type("12345")
        screen.check("Политику конфиденциальности")
        screen.check("Условия использования")
        // A password of 5 characters is refused by the form itself.
        screen.click("Получить код подтверждения")
        // No register request means that the form itself rejected "12345", which is one character
        // short of the 6 in the field's hint.
        assertFalse(device.backend.requests.any { it.startsWith("POST /auth/register") })
        // The password field is found again by its five masking dots.
        screen.click("•••••")
        screen.type("secret1")
        screen.click("Получить код подтверждения")
        device.await("code stage") { screen.idle(100); "Проверьте почту" in screen.texts() }
        // A wrong code is refused; the one sent is taken as soon as it is complete.
        screen.type("000000")
        device.await("refused") { screen.idle(100); "Код не подошёл." in screen.texts() }
        screen.type(device.backend.accounts.codeFor("me@example.com")!!)
        device.await("signed up") { screen.idle(100); "Проверьте почту" !in screen.texts() }
        assertEquals("Аккаунт создан. Загружаем подписку…", ShadowToast.getTextOfLatestToast())
        // Request log entries have the form "METHOD path → status".
        assertTrue(device.backend.requests.contains("POST /auth/email/verify → 200"))
    }
}
