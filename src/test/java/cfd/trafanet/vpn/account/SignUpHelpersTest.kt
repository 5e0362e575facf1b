/*
 * Walks the create-account form's helpers. A mistyped email domain is offered a correction that
 * fills the field when clicked. The privacy-policy label opens the document's URL. Once a code is
 * asked for, a resend countdown runs. "Изменить email" returns to the first stage.
 */
package cfd.trafanet.vpn.account

import app.core.Documents
import cfd.trafanet.vpn.AppFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignUpHelpersTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun typoHintPolicyLinkResendCountdownAndChangeEmail() {
        val screen = device.launch()
        device.await("device attested") { screen.idle(100); "VPN отключён" in screen.texts() }
        screen.openLogin()
        screen.click("Создать аккаунт")
        screen.type("me@gmial.com")
        screen.click("Может, me@gmail.com? Нажми, чтобы исправить.")
        assertTrue("me@gmail.com" in screen.texts())
        screen.click("Я принимаю Политику конфиденциальности")
        // Clicking the label text starts an activity on Documents.url("privacy") and does not tick
        // the box; the boxes are ticked afterwards with check.
        assertEquals(Documents.url("privacy"), shadowOf(device.app).nextStartedActivity.dataString)
        screen.click("Новый пароль (мин. 6)")
        screen.type("secret1")
        screen.check("Политику конфиденциальности")
        screen.check("Условия использования")
        screen.click("Получить код подтверждения")
        // The countdown starts at 60 seconds.
        device.await("code stage") { screen.idle(100); "Отправить повторно (60)" in screen.texts() }
        // The countdown runs on the real clock.
        device.await("counting down") { screen.idle(100); "Отправить повторно (59)" in screen.texts() }
        screen.click("Изменить email")
        assertTrue("Создание аккаунта" in screen.texts())
    }
}
