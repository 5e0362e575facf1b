/*
 * Simulates the server forgetting the session while re-login is temporarily failing. The app must
 * clear its token, show the expired-session banner and keep trying. Once attest works again it
 * must log in with a new token and hide the banner.
 */
package cfd.trafanet.vpn.account

import app.core.SubscriptionViewModel
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.MainActivity
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionExpiredTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    private fun token() = runBlocking { device.app.database().authState().token }

    @Test
    fun aSessionTheServerNoLongerKnowsIsClearedAndStartedAnew() {
        val screen = device.startWithTrial()
        val session = token()
        // The server forgets the token and, for a while, can't log the device in again.
        val attest = device.backend.route("POST /auth/attest") { throw device.backend.error(503, "unavailable", "Сервис недоступен.") }!!
        device.backend.revokeTokens()
        // A forced refresh makes the app call the backend with the revoked token, which starts the
        // expiry path.
        ViewModelProvider(screen.activity as MainActivity)[SubscriptionViewModel::class.java].refresh(force = true)
        device.await("session cleared", 10_000) { screen.idle(100); token() == null && "Сессия истекла, входим снова…" in screen.texts() }
        // With the original handler back, re-login can succeed; the longer 30 s wait covers the
        // app's next attempt.
        device.backend.route("POST /auth/attest", attest)
        device.await("logged in again", 30_000) {
            screen.idle(100)
            token() != null && "Пробный период" in screen.texts() && "Сессия истекла, входим снова…" !in screen.texts()
        }
        assertNotEquals(session, token())
    }
}
