/*
 * Tests SubscriptionViewModel directly, outside the screen: the order of a reload, the message for
 * a refused trial, and how an expired subscription stops a connected VPN. model() builds the view
 * model and idles the main looper until its first load has finished. Requests after that belong to
 * the test.
 */
package cfd.trafanet.vpn

import android.os.Looper
import app.core.ServiceStatus
import app.core.SubscriptionViewModel
import app.core.startTrialCoroutine
import cfd.trafanet.vpn.data.api.SubscriptionResponse
import cfd.trafanet.vpn.data.api.UserService
import cfd.trafanet.vpn.vpn.SingBoxService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriptionViewModelTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    private fun model() = SubscriptionViewModel(device.app).also { model ->
        device.await("subscription loaded") { shadowOf(Looper.getMainLooper()).idle(); !model.getActions().value.isLoading }
    }

    @Test
    fun reloadSettlesWhatIsPendingThenFetchesAnew() {
        val model = model()
        // Cleared so the check below sees only the reload's requests.
        device.backend.requests.clear()
        model.reloadSubscription()
        // The pending state is settled first, then the subscription fetched anew.
        device.await("reloaded") {
            shadowOf(Looper.getMainLooper()).idle()
            // dropWhile skips everything before the POST /sync, so only a subscription GET after
            // the sync passes.
            device.backend.requests.dropWhile { it != "POST /sync → 200" }.any { it.startsWith("GET /subscription") }
        }
    }

    @Test
    fun trialRefusalShowsTheServersHint() {
        val model = model()
        // With zero trial days the backend refuses the trial, and the model's error becomes the
        // hint shown below.
        device.backend.subscriptions.trialDays = 0
        runBlocking { startTrialCoroutine(model) { _, _ -> } }
        assertEquals("Пробный тариф пока не настроен.", model.getActions().value.error)
        // errorMessageFor maps a known code to its own text and any other code to the general
        // failure.
        assertEquals("Биллинг временно недоступен. Попробуй через минуту.", model.errorMessageFor(model, "billing_unavailable"))
        assertEquals("Не удалось активировать пробный период.", model.errorMessageFor(model, "что-то"))
    }

    @Test
    fun expiredSubscriptionStopsARunningVpn() {
        val model = model()
        val json = Json { ignoreUnknownKeys = true }
        // Builds a service that differs only in its status, from a minimal JSON body.
        fun service(status: String) = json.decodeFromString(UserService.serializer(), """{"serviceId":1,"userServiceId":5,"status":"$status"}""")
        // Sets the shared service state directly, as if a VPN were running.
        SingBoxService._state.value = ServiceStatus.CONNECTED
        // An expired account state alone doesn't disconnect while a service is still ACTIVE.
        assertFalse(model.disconnectIfExpired(model, SubscriptionResponse(state = "expired", services = listOf(service("ACTIVE")))))
        // Only with the service itself EXPIRED is true returned.
        assertTrue(model.disconnectIfExpired(model, SubscriptionResponse(state = "expired", services = listOf(service("EXPIRED")))))
        // The disconnect is sent as a start of SingBoxService with the disconnect action.
        assertEquals(SingBoxService.ACTION_DISCONNECT, shadowOf(device.app).nextStartedService.action)
        // A state of "none" with nothing else counts as having no subscription data.
        assertFalse(model.hasSubscriptionData(SubscriptionResponse(state = "none")))
    }
}
