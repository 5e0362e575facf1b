package cfd.trafanet.vpn.account

import app.core.register
import app.core.verifyCode
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

/** Signs the device up through the app's own calls, with the code the stand-in "sent". */
fun AppFixture.signUp(email: String, password: String) = runBlocking {
    assertTrue(app.api.register(email, password, null).success)
    assertTrue(verifyCode(app.api, backend.accounts.codeFor(email)!!, email, null).success)
}

/** Settings → Аккаунт → "Войти в другой аккаунт". */
fun Screen.openLogin() {
    click("Настройки")
    click("Аккаунт")
    click("Войти в другой аккаунт")
}

/** The device is attested and its trial in force. */
fun AppFixture.startWithTrial(): Screen {
    val screen = launch()
    await("trial offered") { screen.idle(100); "Попробовать бесплатно" in screen.texts() }
    screen.click("Попробовать бесплатно")
    await("trial") { screen.idle(100); "Пробный период" in screen.texts() }
    return screen
}
