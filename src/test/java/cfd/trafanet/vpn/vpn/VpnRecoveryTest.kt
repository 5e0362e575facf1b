/*
 * Drives SingBoxService through events that affect a live tunnel. These are the session
 * notification's action, the network dropping and coming back, screen-off spans of different
 * lengths, an unreachable server during reconnect, and the main screen's traffic and health lines.
 * Most tests start the service with an intent, so settle idles the main looper and runs started
 * services on every poll. Setup registers the device, starts a trial, resets the VpnService shadow
 * and brings the network up. Teardown stops any running VPN before closing the fixture.
 */
package cfd.trafanet.vpn.vpn

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import java.time.Duration
import app.core.ServiceStatus
import app.core.reconnectLoop
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.Device
import cfd.trafanet.vpn.start.ShadowUidTraffic
import cfd.trafanet.vpn.start.ShadowVpnBuilder
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowVpnService

/** The connected VPN's notification, its recovery when the network goes, and its health on the main screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class, ShadowUidTraffic::class])
class VpnRecoveryTest {
    private val device = AppFixture()
    /**
     * A getter, so each use reads the fixture's current application.
     */
    private val app get() = device.app

    /**
     * Resetting the shadow and forcing the network up means a lost network from an earlier test
     * does not carry over into the next one.
     */
    @Before
    fun trial() {
        device.await("device logged in") { runBlocking { app.database().authState().deviceId } != null }
        runBlocking { app.api.startTrial() }
        ShadowVpnService.reset()
        Device.network(true)
    }

    @After
    fun stop() {
        // After the VPN is stopped, runServices delivers anything still queued and destroys a
        // service that stopped itself, before the fixture closes.
        SingBoxService.instance?.stopVpn()
        Device.runServices()
        device.close()
    }

    /**
     * Works like device.await, but each poll also drains the main looper and hands started intents
     * to their services. Without that, a started service would never get its command.
     */
    private fun settle(what: String, millis: Long = 10_000, condition: () -> Boolean) = device.await(what, millis) {
        shadowOf(Looper.getMainLooper()).idle()
        Device.runServices()
        condition()
    }

    private fun connect() {
        // A null prepare result makes VpnService.prepare report consent as already given, so this
        // connect opens no consent dialog.
        ShadowVpnService.setPrepareResult(null)
        app.startService(Intent(app, SingBoxService::class.java).setAction(SingBoxService.ACTION_CONNECT))
        settle("connected") { SingBoxService.state.value == ServiceStatus.CONNECTED }
    }

    @Test
    fun theSessionNotificationDisconnects() {
        connect()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7331)
        assertEquals("vpn_session", notification.channelId)
        // The notification must carry exactly one action. Sending its PendingIntent, as a tap
        // would, is expected to bring the service to IDLE.
        notification.actions.single().actionIntent.send()
        settle("disconnected") { SingBoxService.state.value == ServiceStatus.IDLE }
    }

    @Test
    fun aLostNetworkIsWaitedForAndTheVpnComesBack() {
        connect()
        Device.network(false)
        // Checked with no settle in between, so CONNECTING and the recovery message must already
        // be set when the lost callbacks return.
        assertEquals(ServiceStatus.CONNECTING, SingBoxService.state.value)
        assertTrue(SingBoxService.lastError.value!!.startsWith("Восстанавливаем соединение…"))
        Device.network(true)
        // A 12 s budget instead of the default 10 s.
        settle("reconnected", 12_000) { SingBoxService.state.value == ServiceStatus.CONNECTED }
        // A successful reconnect clears the recovery message.
        assertNull(SingBoxService.lastError.value)
    }

    @Test
    fun onlyAScreenOffOfOverTenMinutesRestartsTheTunnel() {
        connect()
        // One screen-off span. The screen goes off, the main looper's clock moves on by the given
        // minutes, and then the user unlocks.
        fun screenOff(minutes: Long) {
            app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))
            app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val softReconnect = { device.backend.remoteLog.any { "soft reconnect: screen-on" in it } }
        // Nine minutes is under the limit. The 2.5 s real sleep gives background work time to log
        // a soft reconnect before the check that none happened.
        screenOff(9)
        Thread.sleep(2500)
        assertFalse(softReconnect())
        // Eleven minutes is over the limit, so the screen-on soft reconnect is logged to the
        // backend and the tunnel comes back up.
        screenOff(11)
        device.await("soft reconnect", condition = softReconnect)
        settle("connected again") { SingBoxService.state.value == ServiceStatus.CONNECTED }
    }

    @Test
    fun reconnectBacksOffWhileTheServerCantBeReached() = runTest(timeout = 30.seconds) {
        // The backend is stopped before the service is built, so every attempt of the loop fails.
        device.backend.stop()
        val service = Robolectric.buildService(SingBoxService::class.java).create().get()
        // The shared state is set to CONNECTING directly, so the loop starts as if a tunnel had
        // been lost.
        SingBoxService._state.value = ServiceStatus.CONNECTING
        val loop = launch { reconnectLoop(service) }
        service.reconnectLoopJob = loop
        // Each lastError text with the attempt marker is stamped with the virtual time at which it
        // appeared. Five stamps give four gaps, each the 1.5 s start wait plus the backoff: 1 500
        // + 5 000 = 6 500, then 8 500, 11 500 and 16 500.
        val attempts = SingBoxService.lastError.filterNotNull().filter { "попытка" in it }.map { currentTime }.take(5).toList()
        // Each attempt waits 1.5 s for its start, then 5, 7, 10 and from then on 15 s; a failure the
        // network explains keeps the loop going.
        assertEquals(listOf(6_500L, 8_500L, 11_500L, 16_500L), attempts.zipWithNext { a, b -> b - a })
        // After five failed attempts the state is still CONNECTING, so the loop kept retrying
        // instead of falling back to IDLE.
        assertEquals(ServiceStatus.CONNECTING, SingBoxService.state.value)
        // Waits for the last attempt's start job before cancelling the loop, so no job is left
        // running when runTest ends.
        service.startJob?.join()
        loop.cancel()
    }

    /** The one test here that shows the screen (Compose keeps static state from one screen to the next). */
    @Test
    fun theMainScreenShowsTheSessionsTrafficAndATunnelThatStopsAnswering() {
        val screen = device.launch()
        device.await("ready") { screen.idle(100); "VPN отключён" in screen.texts() }
        screen.click("VPN")
        device.await("connected") { screen.idle(100); "VPN подключён" in screen.texts() }
        // Read fresh on each call. single() fails if the traffic line is missing or shown more
        // than once.
        val traffic = { screen.texts().single { it.startsWith("Трафик за сессию: ↓") } }
        val first = traffic()
        // A 2000-character remote log makes real traffic, and ShadowUidTraffic reports the
        // machine's counters, so the session line has to change.
        runBlocking { app.api.sendRemoteLog("info", "test", "x".repeat(2000)) }
        device.await("traffic moved", 8000) { screen.idle(100); traffic() != first }
        device.backend.stop()
        // With the backend down, the main screen is expected to show the health warning within 25
        // s.
        device.await("drift", 25_000) { screen.idle(100); "Соединение не отвечает. Переподключите VPN." in screen.texts() }
    }
}
