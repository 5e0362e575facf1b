package cfd.trafanet.vpn.push

import androidx.datastore.preferences.core.stringPreferencesKey
import app.core.dataStore
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.Device
import cfd.trafanet.vpn.support.loggedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTokenTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aNewTokenIsRegisteredAndKeptWhereTheStartUpCouldFetchNone() {
        val (_, deviceId) = device.loggedIn()
        // The start-up prefetches the tariffs; with no Play services the library gives no token, and nothing is registered.
        device.await("tariffs") { "GET /tariffs → 200" in device.backend.requests }
        assertFalse(device.backend.requests.any { "/push/register-token" in it })
        // A new token is registered for this device (not a trial started) and kept.
        Device.newToken("fcm-token-1")
        device.await("registered") { device.backend.push.tokens[deviceId] == "fcm-token-1" }
        assertFalse(device.backend.requests.any { "/trial/start" in it })
        val kept = stringPreferencesKey("fcm_token")
        device.await("kept") { runBlocking { device.app.dataStore.data.first()[kept] } == "fcm-token-1" }
    }
}
