/*
 * Tests where the server picker's list comes from: the server's node list, or, for a mobile
 * service, the outbounds of its config. It also checks that a loaded list is still given when the
 * backend is down. It then runs CountrySwitchTask for WireGuard services. A slot held by another
 * device is refused, a free one moves its config's final outbound, and an unreachable server
 * refuses the move. Both tests start a trial first through deviceId. loaded builds a fresh
 * NodesViewModel on each call, so a list kept across calls outlives the view model.
 */
package cfd.trafanet.vpn.picker

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.core.CountrySwitchTask
import app.core.NodesViewModel
import app.core.SubscriptionViewModel
import cfd.trafanet.vpn.AppFixture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NodeSourcesTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    private fun deviceId() = runBlocking {
        device.app.api.startTrial()
        device.app.database().authState().deviceId!!
    }

    /**
     * Loads once, then waits until the list is non-empty and refreshing has ended, running the
     * main looper's queued work on each try; it returns the list itself.
     */
    private fun loaded(prefer: String?, userServiceId: Int?) = NodesViewModel(device.app).apply {
        load(prefer, userServiceId, false)
        device.await("loaded") { shadowOf(Looper.getMainLooper()).idle(); nodes.value.isNotEmpty() && !refreshing.value }
    }.nodes.value

    @Test
    fun serversComeFromTheServerOrAMobileConfigAndAreKept() {
        val mobile = device.backend.subscriptions.addService(deviceId(), "mobile", "Мобильный", 30)
        assertEquals(listOf("nl1", "se1", "de1"), loaded(null, null).map { it.code })
        // A mobile service's servers are its sing-box config's outbounds, the flag from the tag.
        val outbounds = loaded("mobile", mobile.userServiceId)
        // With prefer set to mobile, each entry's code is the outbound tag as written: the flag
        // followed by the country name.
        assertEquals(listOf("🇳🇱 Нидерланды", "🇸🇪 Швеция", "🇩🇪 Германия"), outbounds.map { it.code })
        assertEquals("🇸🇪", outbounds[1].flag)
        // Kept: with the server out of reach the last list is shown.
        device.backend.stop()
        assertEquals(listOf("nl1", "se1", "de1"), loaded(null, null).map { it.code })
    }

    @Test
    fun wireGuardCountryMovesUnlessAnotherDeviceHoldsTheSlot() {
        val app = device.app
        val deviceId = deviceId()
        val held = device.backend.subscriptions.addService(deviceId, "wg", "WireGuard", 30)
        val free = device.backend.subscriptions.addService(deviceId, "wg", "WireGuard 2", 30)
        val model = SubscriptionViewModel(app)
        val switching = mutableStateOf(false)
        val selected = mutableStateOf<String?>("se1")
        device.backend.vpnConfigs.hold(held.userServiceId, "Pixel 8")
        // Refused because the held service's slot is taken: afterwards selected and the stored
        // last server are back at nl1, the value passed after app, and switching is false again.
        runBlocking { CountrySwitchTask(app, "se1", "wg", held.userServiceId, model, app, "nl1", switching, selected).execute() }
        assertEquals("WireGuard занят на другом устройстве — смена страны недоступна", ShadowToast.getTextOfLatestToast())
        assertEquals("nl1", selected.value)
        assertEquals("nl1", runBlocking { app.repository.lastServerCode.first() })
        assertFalse(switching.value)
        // The peer moves, and the service's config without a server is the new country's.
        selected.value = "se1"
        runBlocking { CountrySwitchTask(app, "se1", "wg", free.userServiceId, model, app, "nl1", switching, selected).execute() }
        assertEquals("se1", selected.value)
        assertTrue(runBlocking { app.api.fetchSubscription(null, "wg", free.userServiceId) }.contains("\"final\":\"se1\""))
        // With the server out of reach the move is refused with a message.
        device.backend.stop()
        runBlocking { CountrySwitchTask(app, "de1", "wg", free.userServiceId, model, app, "se1", switching, selected).execute() }
        assertEquals("Не удалось сменить страну, попробуй ещё раз", ShadowToast.getTextOfLatestToast())
    }
}
