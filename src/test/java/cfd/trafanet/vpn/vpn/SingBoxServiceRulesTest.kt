/*
 * Checks SingBoxService's config fetching and error classing on a service that Robolectric builds
 * directly. One test fetches a config while the fake backend runs, then stops the backend and
 * expects the same config back, with a warning in lastError. It also expects a fetch for a
 * numbered WireGuard variant to fail rather than reuse it. The other test feeds fixed exceptions
 * to friendlyError and isTransientNetworkError, and checks the message and the transient class
 * that each one gets.
 */
package cfd.trafanet.vpn.vpn

import app.core.HttpException
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.data.api.ApiError
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SingBoxServiceRulesTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    /**
     * The service is built and created in place with no intent or start command, so the tests call
     * its methods directly.
     */
    private fun service() = Robolectric.buildService(SingBoxService::class.java).create().get()

    @Test
    fun configFallsBackToTheKeptOneOnlyWhenTheServerCantBeReached() {
        val app = device.app
        // Polls the database until a device id is stored, before any API call is made.
        device.await("device logged in") { runBlocking { app.database().authState().deviceId } != null }
        val service = service()
        // A fetched config is kept; with the server down, the kept one is used and the user told so.
        runBlocking { app.api.startTrial() }
        val fetched = runBlocking { service.fetchConfigWithRetry(app, "vless", null) }
        device.backend.stop()
        // The result equals the online fetch, so the stored copy is returned instead of an error.
        assertEquals(fetched, runBlocking { service.fetchConfigWithRetry(app, "vless", null) })
        assertTrue(SingBoxService.lastError.value!!.startsWith("Интернета до сервера нет"))
        // A WireGuard variant never falls back to another variant's config.
        assertTrue(runCatching { runBlocking { service.fetchConfigWithRetry(app, "vless", 2) } }.isFailure)
    }

    @Test
    fun errorsAreToldAndClassedAsTheUserNeeds() {
        val service = service()
        // When the API error carries its own message, it is shown as it stands. Without one, the
        // code no_active_service gets a fixed text.
        assertEquals("Оплатите.", service.friendlyError(HttpException(403, ApiError("no_subscription", "Оплатите."))))
        assertEquals("Нет активной подписки.", service.friendlyError(HttpException(403, ApiError("no_active_service"))))
        // A plain RuntimeException whose message reports a connect timeout still gets the
        // slow-network wording. For this case the message text, not the exception type, picks the
        // wording.
        assertTrue(service.friendlyError(RuntimeException("Failed to connect to /1.2.3.4 (timed out)")).startsWith("Сеть отвечает слишком медленно"))
        // A 502 counts as transient, while a 403 for a missing subscription does not.
        assertTrue(service.isTransientNetworkError(HttpException(502, ApiError("bad_gateway"))))
        assertFalse(service.isTransientNetworkError(HttpException(403, ApiError("no_subscription"))))
        assertTrue(service.isTransientNetworkError(IOException("reset")))
        // Beyond I/O errors, the message tells a network failure from one the reconnect loop can't mend.
        assertTrue(service.isTransientNetworkError(IllegalStateException("Unable to resolve host \"example\"")))
        assertFalse(service.isTransientNetworkError(IllegalStateException("decode config: outbounds[0]: missing type")))
    }
}
