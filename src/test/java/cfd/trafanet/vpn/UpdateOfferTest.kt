/*
 * Checks the update prompt against the version info that the test backend serves. An optional
 * newer version shows an offer that "Позже" dismisses. Once the same version is marked required, a
 * fresh launch shows a blocking screen with no "Позже" at all.
 */
package cfd.trafanet.vpn

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UpdateOfferTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()
    private val backend = device.backend

    @Test
    fun newerVersionIsOfferedAndARequiredOneForced() {
        backend.version = BackendStandIn.VersionInfo(158, "0.3.56", null, "Новое", required = false)
        val screen = device.launch()
        device.await("update offered") { screen.idle(100); "Позже" in screen.texts() }
        assertTrue("Доступно обновление 0.3.56" in screen.texts())
        screen.click("Позже")
        assertFalse("Новое" in screen.texts())
        // copy keeps the build number, name and text, so only the required flag differs between
        // the two launches, and the second launch has to read the version again to see it.
        backend.version = backend.version.copy(required = true)
        val forced = device.launch()
        device.await("update forced") { forced.idle(100); "Нужно обновить приложение" in forced.texts() }
        assertFalse("Позже" in forced.texts())
    }
}
