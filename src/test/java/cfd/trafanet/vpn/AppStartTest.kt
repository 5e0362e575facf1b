/*
 * Checks what happens at the app's start: the main screen's texts in order with the trace file's
 * start line, the handling of a connect the previous process left unfinished, and the image
 * loader's defaults. Each test gets a fresh AppFixture. Files written before device.app is first
 * read are therefore what the app finds when it starts.
 */
package cfd.trafanet.vpn

import cfd.trafanet.vpn.start.Screen
import coil.request.DefaultRequestOptions
import coil.transition.CrossfadeTransition
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()
    private val filesDir = device.filesDir

    private fun start(): Screen = device.launch()

    @Test
    fun startShowsMainScreenAndTracesIt() {
        val screen = start()
        device.await("device attested") { screen.idle(100); "VPN отключён" in screen.texts() }
        // The exact list and order of the visible texts; any label that is added, removed or
        // reordered fails this.
        assertEquals(listOf("Тёмная тема", "Sigma VPN", "VPN", "VPN отключён", "Подписка не активна", "Попробовать бесплатно", "Выберите сервер", "Настройки", "Документы"), screen.texts())
        val trace = File(filesDir, "app_trace.log").readText()
        // Each trace line carries a source prefix such as "A|" before the bracketed time.
        assertTrue(trace, trace.contains("A|[") && trace.contains("старт приложения 0.3.55(157)"))
    }

    @Test
    fun interruptedConnectIsReportedOnceAtNextStart() {
        filesDir.mkdirs()
        // The leftover marker stands for a connect the last process never finished; its content
        // must reappear inside the reported record.
        File(filesDir, "connect_in_progress.marker").writeText("server=nl\n")
        File(filesDir, "app_trace.log").writeText("S|[10:00:00] подключение…\nмусор без префикса\n")
        // Reading app makes the Application, and its start-up handles the marker and the old trace
        // before the lines below are read.
        device.app
        val trace = File(filesDir, "app_trace.log").readLines()
        // The previous session's lines are kept, the stray line is dropped, then the separator and the record.
        assertEquals("S|[10:00:00] подключение…", trace[0])
        assertTrue(trace[1], trace[1].endsWith("——— новая сессия ———"))
        // The record is counted rather than only found, so writing it twice fails.
        assertEquals(1, trace.count { "native-crash: Прошлый процесс умер во время подключения" in it && "server=nl" in it })
        assertFalse(File(filesDir, "connect_in_progress.marker").exists())
        // The record goes to the remote log through the queue.
        device.await("record sent") { device.backend.remoteLog.any { it.startsWith("error/native-crash: Прошлый процесс умер") } }
    }

    @Test
    fun imageLoaderKeepsDefaultsButFadesIn() {
        val defaults = device.app.newImageLoader().defaults
        // The crossfade is 100 ms while the precision stays the library's default.
        assertEquals(100, (defaults.transitionFactory as CrossfadeTransition.Factory).durationMillis)
        assertEquals(DefaultRequestOptions().precision, defaults.precision)
    }
}
