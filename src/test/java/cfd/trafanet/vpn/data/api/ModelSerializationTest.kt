/*
 * Checks the app's kotlinx.serialization models against JSON bodies shaped like the server's. It
 * runs under Robolectric so the app's string resources can be read. Both tests decode with the
 * shared json instance. One proves the defaults and an encode-decode round trip for NodesResponse.
 * The other proves that AttestResponse refuses a body that lacks its required token.
 */
package cfd.trafanet.vpn.data.api

import android.app.Application
import cfd.trafanet.vpn.sigma.R
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelSerializationTest {
    /**
     * ignoreUnknownKeys lets a body carry keys its class doesn't declare; for example, the nl
     * entry's load key does not appear in the expected toString below.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesServerBodyThroughGeneratedSerializer() {
        val body = """{"nodes":[{"code":"nl","name":"Нидерланды","flag":"🇳🇱","online":12,"count":3,"current":true,"load":0.4},
            {"code":"de","name":"Германия","flag":"🇩🇪"}],"generatedAt":"2026-12-15"}"""
        val response = json.decodeFromString<NodesResponse>(body)
        // Destructuring the list into two names reads its first two items and throws if the list
        // holds fewer.
        val (nl, de) = response.nodes
        assertEquals("Node(code=nl, name=Нидерланды, flag=🇳🇱, online=12, count=3, current=true)", nl.toString())
        // Absent optional fields take the decoding constructor's defaults.
        assertEquals("Node(code=de, name=Германия, flag=🇩🇪, online=null, count=0, current=false)", de.toString())
        // Encoding leaves out the defaults, so the round trip gives equal objects.
        val again = json.decodeFromString<NodesResponse>(json.encodeToString(response))
        assertEquals(response, again)
        assertEquals("Sigma VPN", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }

    @Test
    fun refusesBodyWithoutRequiredField() {
        val error = runCatching {
            json.decodeFromString<AttestResponse>("""{"deviceId":"d1","expiresInSec":600}""")
        }.exceptionOrNull()
        // The failure message is the error's toString, which reads null when decoding did not
        // throw at all.
        assertTrue(error.toString(), error is MissingFieldException)
        assertEquals(listOf("token"), (error as MissingFieldException).missingFields)
        val ok = json.decodeFromString<AttestResponse>("""{"deviceId":"d1","token":"t","expiresInSec":600}""")
        assertNull(ok.shmUserId)
    }
}
