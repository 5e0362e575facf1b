package cfd.trafanet.vpn

import android.content.Context
import app.core.ColorSchemeDefaults
import app.core.ColorValue
import app.core.ThemeColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ThemeSwitchTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    /** The switch redraws the screen dark, and a new start (its colours light again) comes up dark. */
    @Test
    fun themeSwitchIsKeptAcrossStarts() {
        val dark = ColorSchemeDefaults.darkScheme
        val screen = device.launch()
        screen.click("Тёмная тема")
        assertTrue("Светлая тема" in screen.texts())
        assertEquals(dark.onBackground, ThemeColors.background())
        assertTrue(device.app.getSharedPreferences("theme", Context.MODE_PRIVATE).getBoolean("dark", false))
        // A new process starts with the light colours; the kept choice makes them dark again.
        ThemeColors.isDark.value = false
        ThemeColors.onBackground.value = ColorValue(ColorSchemeDefaults.lightScheme.onBackground)
        val again = device.launch()
        assertTrue("Светлая тема" in again.texts())
        assertEquals(dark.onBackground, ThemeColors.background())
    }
}
