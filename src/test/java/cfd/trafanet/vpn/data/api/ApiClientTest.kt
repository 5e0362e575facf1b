/*
 * Tests the api client against the test backend. Start-up must log the device in with a nonce and
 * an attest, post a start line to the remote log and keep the backend's branding. AuthRetryRunner
 * must answer a 401 with a single re-login and retry, but leave the 401 as it is when re-login
 * fails. Error bodies must become HttpException with the server's code, or http_<status> when the
 * body isn't JSON. The remote-log queue file must keep only lines that could not be delivered.
 */
package cfd.trafanet.vpn.data.api

import app.core.AuthRetryRunner
import app.core.Branding
import app.core.HttpException
import app.core.NonceRequest
import cfd.trafanet.vpn.AppFixture
import core.MediaTypes
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ApiClientTest {
    private val device = AppFixture()
    private val backend = device.backend

    @After
    fun stop() = device.close()

    /**
     * Waiting for the start line fixes the order of the first requests and makes sure start-up
     * traffic is over before a test adds its own calls.
     */
    private fun started() = device.app.also { device.await("start-up line posted") { backend.remoteLog.any { "старт приложения" in it } } }

    /**
     * The builder is given to AuthRetryRunner as a lambda, so a fresh request can be built for the
     * retry.
     */
    private fun remoteLogRequest(api: VpnApiClient) =
        Request.Builder().url(api.apiUrl("/support/remote_log"))
            .post("""{"level":"info","tag":"test","message":"ping"}""".toRequestBody(MediaTypes.JSON)).build()

    @Test
    fun startLogsDeviceInPostsStartLineAndKeepsBranding() {
        val app = started()
        val state = runBlocking { app.database().authState() }
        assertTrue(state.deviceId!!.startsWith("dev-"))
        assertNotNull(state.token)
        // The first three requests must be the nonce, the attest and the start line, in that
        // order.
        assertEquals(listOf("POST /auth/nonce → 200", "POST /auth/attest → 200", "POST /support/remote_log → 200"), backend.requests.take(3))
        // Branding.kept reads back what the app stored, and the wait allows it to be saved after
        // start-up.
        device.await("branding kept") { runBlocking { Branding.kept(app) }?.supportUrl == "https://t.me/sigma_support" }
    }

    @Test
    fun unauthorizedAnswerRefreshesTokenOnceAndRetries() {
        val api = started().api
        // Revoking makes the app's stored token get a 401 on its next use.
        backend.revokeTokens()
        val response = runBlocking { AuthRetryRunner(api) { remoteLogRequest(api) }.run() }
        assertEquals(200, response.code)
        val calls = backend.requests.filter { "remote_log" in it || "/auth/" in it }
        // The last four calls show one 401, exactly one nonce-and-attest pair and one retry that
        // succeeds.
        assertEquals(listOf("POST /support/remote_log → 401", "POST /auth/nonce → 200", "POST /auth/attest → 200", "POST /support/remote_log → 200"), calls.takeLast(4))
        // When the login itself fails, the 401 stands and nothing is sent again.
        backend.revokeTokens()
        // With attest failing, the re-login cannot get a token, so there is nothing to retry with.
        backend.route("POST /auth/attest") { throw backend.error(403, "integrity_failed", "нет") }
        val refused = runBlocking { AuthRetryRunner(api) { remoteLogRequest(api) }.run() }
        assertEquals(401, refused.code)
        // The returned 401's body must still be readable and hold the server's bad_token error.
        assertTrue("the 401 keeps its error details", "bad_token" in refused.body!!.string())
        // The last remote_log entry is still the 401, so no second send took place.
        assertEquals("POST /support/remote_log → 401", backend.requests.last { "remote_log" in it })
    }

    @Test
    fun errorBodiesBecomeApiErrors() {
        val api = started().api
        // A JSON error body gives the server's code and hint.
        val error = runCatching { runBlocking { NonceRequest(api, Request.Builder().url(api.apiUrl("/auth/none")).post("".toRequestBody()).build()) } }.exceptionOrNull()
        assertEquals("not_found", (error as HttpException).apiError.error)
        assertEquals(404, error.status)
        // A body that isn't JSON (the server's own 404 page) gives http_<code>.
        val page = runCatching { runBlocking { NonceRequest(api, Request.Builder().url(backend.url + "/elsewhere").build()) } }.exceptionOrNull()
        assertEquals("http_404", (page as HttpException).apiError.error)
        // The typed calls show the hint, and without one the generic text.
        backend.route("GET /tariffs") { throw backend.error(503, "billing_unavailable", "Биллинг временно недоступен.") }
        // fetchTariffs reports failure through its result instead of throwing, and its message
        // starts with the server's hint.
        val failed = runBlocking { api.fetchTariffs() }.exceptionOrNull()!!
        assertTrue(failed.message!!, failed.message!!.startsWith("Биллинг временно недоступен"))
    }

    @Test
    fun queuedRemoteLogIsSentAndOnlyUndeliveredLinesStay() {
        val app = started()
        val queue = File(device.filesDir, "remote_log_queue.jsonl")
        // The first queued line is complete. The second has only a level, so after the flush it
        // must be the only line left in the file.
        queue.writeText("""{"level":"error","tag":"native-crash","message":"m1"}""" + "\n" + """{"level":"info"}""" + "\n")
        runBlocking { app.api.flushRemoteLogQueue() }
        assertTrue(backend.remoteLog.toString(), "error/native-crash: m1" in backend.remoteLog)
        assertEquals("""{"level":"info"}""" + "\n", queue.readText())
        // With the backend stopped, the send fails and the line is appended to the queue as JSON.
        backend.stop()
        runBlocking { app.api.sendRemoteLog("warn", "vpn", "offline line") }
        assertTrue(queue.readText().endsWith("""{"level":"warn","tag":"vpn","message":"offline line"}""" + "\n"))
    }
}
