/*
 * Checks the device rows of the VPN settings: each toggle or choice must be stored in the
 * DataStore and also shown on screen. The manufacturer is set and its autostart activity
 * registered before launch, so the app can find a vendor autostart list to offer after auto-start
 * is turned on.
 */
package cfd.trafanet.vpn

import android.content.ComponentName
import androidx.datastore.preferences.core.Preferences
import app.core.AUTO_CONNECT_KEY
import app.core.AUTO_START_HINT_KEY
import app.core.AUTO_START_KEY
import app.core.SERVER_UPDATE_INTERVAL_KEY
import app.core.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsDeviceTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    /**
     * Reads one key from the current DataStore snapshot; the result is null if the key was never
     * written.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { device.app.dataStore.data.first()[key] }

    @Test
    fun deviceRowsKeepTheirSettings() {
        // The manufacturer and the vendor's autostart activity are in place before the screen
        // opens.
        ShadowBuild.setManufacturer("Xiaomi")
        val autostartList = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        shadowOf(device.app.packageManager).addActivityIfNotPresent(autostartList)
        val screen = device.launch()
        device.await("device attested") { screen.idle(100); "VPN отключён" in screen.texts() }
        screen.click("Настройки")
        screen.click("Настройки VPN")
        // Auto-connect is kept (the start-up's connect is AutoConnectTest's).
        screen.click("Автоподключение")
        // The row must both store true and show the on label.
        device.await("auto-connect on") { screen.idle(100); stored(AUTO_CONNECT_KEY) == true && "вкл" in screen.texts() }
        // Auto-start is kept for the boot, and the vendor's autostart list is offered once.
        screen.click("Автозапуск при включении")
        // Turning auto-start on both stores it and shows the autostart hint.
        device.await("auto-start on") { screen.idle(100); stored(AUTO_START_KEY) == true && "Разрешите автозапуск" in screen.texts() }
        screen.click("Открыть настройки")
        // The hint's button opens exactly the registered vendor activity.
        assertEquals(autostartList, shadowOf(device.app).nextStartedActivity.component)
        // Once the list has been opened, the hint is marked done and disappears.
        device.await("hint done") { screen.idle(100); stored(AUTO_START_HINT_KEY) == true && "Разрешите автозапуск" !in screen.texts() }
        // The servers' refresh interval is kept.
        screen.click("Автообновление серверов")
        screen.click("15 мин")
        // The interval is stored in milliseconds, so 15 minutes is 15 × 60 000 = 900 000.
        device.await("interval kept") { screen.idle(100); stored(SERVER_UPDATE_INTERVAL_KEY) == 15 * 60_000 }
        assertTrue(screen.texts().toString(), "15 мин" in screen.texts())
    }
}
