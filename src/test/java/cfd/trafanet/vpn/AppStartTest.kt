package cfd.trafanet.vpn

import cfd.trafanet.vpn.start.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    private val filesDir = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("cfd.trafanet.vpn.sigma-dataDir").toFile(), "files")

    private fun start(): Screen {
        Screen.paceFrames()
        val screen = Screen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.idle()
        return screen
    }

    @Test
    fun startShowsMainScreenAndTracesIt() {
        val texts = start().texts()
        assertEquals("Sigma VPN", texts.first())
        assertTrue(texts.toString(), "Подключаем устройство к сервису…" in texts)
        val trace = File(filesDir, "app_trace.log").readText()
        assertTrue(trace, trace.contains("A|[") && trace.contains("старт приложения 0.3.55(157)"))
    }

    @Test
    fun interruptedConnectIsReportedOnceAtNextStart() {
        filesDir.mkdirs()
        File(filesDir, "connect_in_progress.marker").writeText("server=nl\n")
        File(filesDir, "app_trace.log").writeText("S|[10:00:00] подключение…\nмусор без префикса\n")
        start()
        val trace = File(filesDir, "app_trace.log").readLines()
        // The previous session's lines are kept, the stray line is dropped, then the separator and the record.
        assertEquals("S|[10:00:00] подключение…", trace[0])
        assertTrue(trace[1], trace[1].endsWith("——— новая сессия ———"))
        assertEquals(1, trace.count { "native-crash: Прошлый процесс умер во время подключения" in it && "server=nl" in it })
        assertFalse(File(filesDir, "connect_in_progress.marker").exists())
        val queued = File(filesDir, "remote_log_queue.jsonl").readText()
        assertTrue(queued, queued.startsWith("{\"level\":\"error\",\"tag\":\"native-crash\""))
    }
}
