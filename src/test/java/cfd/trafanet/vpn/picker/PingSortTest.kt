/*
 * Checks the picker's ping round and its sort chips on a screen opened by openPicker. The ping is
 * checked through the backend's request log and the latencies shown on screen. The sorting is
 * checked by writing latencies and speeds straight into ServerPickerState and SpeedTestStore, then
 * reading the server names from top to bottom.
 */
package cfd.trafanet.vpn.picker

import app.core.LatencyState
import app.core.ServerPickerState
import app.core.SpeedTestStore
import cfd.trafanet.vpn.AppFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PingSortTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun pingShowsEachServersLatencyAndTheChipsSort() {
        val screen = device.openPicker()
        // With the VPN off each server of the config is pinged through a temporary proxy.
        screen.click("Пинг")
        device.await("pinged") { screen.drawn().count { it.matches(Regex("\\d+ ms")) } == 3 && "Пинг" in screen.texts() }
        // Six download requests for three servers, and the count must match exactly, so each
        // server is fetched twice.
        assertTrue(device.backend.requests.toString(), device.backend.requests.count { it == "GET /__down → 200" } == 6)
        // The ping round sorts by latency; the speed chip sorts by speed, and again turns the sort off.
        ServerPickerState.current.putAll(mapOf("nl1" to LatencyState(300, false), "se1" to LatencyState(20, false), "de1" to LatencyState(100, false)))
        SpeedTestStore.results.putAll(mapOf("nl1" to 50.0, "se1" to 5.0, "de1" to 10.0))
        val names = listOf("Нидерланды", "Швеция", "Германия")
        fun order() = screen.drawn().let { screen.textsFromTop().filter { it in names } }
        // Latencies of 20, 100 and 300 ms put Швеция, Германия and Нидерланды in that order. By
        // speed, 50, 10 and 5 give the reverse order, checked below.
        device.await("by ping") { order() == listOf("Швеция", "Германия", "Нидерланды") }
        screen.click("По скорости")
        assertEquals(listOf("Нидерланды", "Германия", "Швеция"), order())
        screen.click("По скорости")
        assertEquals(names, order())
    }
}
