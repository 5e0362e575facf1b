/*
 * Drives the app's subscription API against the fixture's local backend. One test shows that a
 * trial can be started only once per device. The other saves a note on a service through
 * NoteSaveTask, including the case where the service was deleted on the server first. Each test
 * gets a fresh AppFixture, which stop closes afterwards. Tests reach the API through api(), which
 * waits until the stored auth state holds a device id.
 */
package cfd.trafanet.vpn.data.api

import app.core.HttpException
import app.core.NoteSaveTask
import cfd.trafanet.vpn.AppFixture
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriptionApiTest {
    private val device = AppFixture()
    private val backend = device.backend

    @After
    fun stop() = device.close()

    /**
     * Returns the app's API client only once the database's auth state holds a device id; the test
     * below reads that id with !! and relies on this wait.
     */
    private fun api() = device.app.api.also { device.await("device logged in") { runBlocking { device.app.database().authState().deviceId } != null } }

    @Test
    fun trialIsGrantedOncePerDevice() {
        val api = api()
        assertEquals("none", runBlocking { api.fetchSubscription() }.state)
        val trial = runBlocking { api.startTrial() }
        assertNull(trial.error)
        val sub = runBlocking { api.fetchSubscription(fresh = true) }
        assertEquals("trial", sub.state)
        // The trial's toString prefix ties its expiresAt to the expiresAt reported by the next
        // subscription fetch.
        assertTrue(trial.toString(), trial.toString().startsWith("TrialStartResponse(state=trial, expiresAt=${sub.expiresAt}"))
        assertTrue(Instant.parse(sub.expiresAt).isAfter(Instant.now()))
        // A second trial is refused with the first one's end, which the app counts as success.
        val again = runCatching { runBlocking { api.startTrial() } }.exceptionOrNull() as HttpException
        assertEquals("trial_already_used", again.apiError.error)
        assertEquals(trial.expiresAt, again.apiError.expiresAt)
    }

    @Test
    fun noteIsSavedAndAFailedOneRolledBack() {
        val api = api()
        val deviceId = runBlocking { device.app.database().authState().deviceId!! }
        val service = backend.subscriptions.addService(deviceId, "vless", "Основная", 30)
        val saved = ArrayList<String>()
        // shown is handed to NoteSaveTask, which removes the service's id from it when a save
        // fails, as the second save below shows.
        val shown = mutableListOf(service.userServiceId)
        val userService = runBlocking { api.fetchSubscription() }.services.single()
        runBlocking { with(NoteSaveTask(device.app, { saved += "ok" }, shown, userService, "роутер")) { invoke() } }
        assertEquals("роутер", service.note)
        assertEquals(listOf("ok"), saved)
        // Deleted on the server meanwhile: the note fails and leaves the shown list.
        assertTrue(runBlocking { api.deleteSubscription(service.userServiceId) })
        runBlocking { with(NoteSaveTask(device.app, { saved += "ok" }, shown, userService, "мама")) { invoke() } }
        assertEquals(emptyList<Int>(), shown)
        assertNull(runBlocking { api.fetchSubscription() }.activeUserServiceId)
    }
}
