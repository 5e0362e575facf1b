/*
 * Checks the trial flow on a new device. The button takes the trial and shows its end. A second
 * request through startTrialCoroutine is refused by the backend with 409, yet it is reported as
 * success.
 */
package cfd.trafanet.vpn

import app.core.SubscriptionViewModel
import app.core.startTrialCoroutine
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriptionTrialTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun newDeviceTakesTheTrialOnce() {
        val screen = device.launch()
        device.await("no subscription shown") { screen.idle(100); "Попробовать бесплатно" in screen.texts() }
        assertTrue("Подписка не активна" in screen.texts())
        screen.click("Попробовать бесплатно")
        device.await("trial shown") { screen.idle(100); "Пробный период" in screen.texts() }
        // The end text begins with the checked prefix; if the assert fails, it prints all visible
        // texts.
        assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith("до 20") })
        // Asked again, the server says "already used" with an end still ahead: the app counts it as success.
        val model = ViewModelProvider(screen.activity as MainActivity)[SubscriptionViewModel::class.java]
        // Each callback call adds its pair, so one successful call with no error must leave
        // exactly one entry.
        val results = mutableListOf<Pair<Boolean, String?>>()
        // runBlocking waits for the call to finish, so the callback has run before the assert.
        runBlocking { startTrialCoroutine(model) { ok, error -> results += ok to error } }
        assertEquals(listOf(true to null), results)
        // Exactly one request ended in 409: the second one, since the first succeeded.
        assertTrue(device.backend.requests.count { it.startsWith("POST /trial/start → 409") } == 1)
    }
}
