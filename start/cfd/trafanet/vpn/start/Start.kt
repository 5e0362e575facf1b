package cfd.trafanet.vpn.start

import android.content.Intent
import android.net.Uri
import cfd.trafanet.vpn.MainActivity
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn

/**
 * The program's start on this machine: Android is Robolectric's, so the host's part is to run App
 * and MainActivity in it and play the user's steps. `-Dsteps=FILE` names a steps file, one step
 * a line: `click <text>`, `check <label>` (the check box beside it), `type <text>`, `tap <x> <y>`, `drag <x1> <y1> <x2> <y2>`, `back`, `wait <ms>`, `open <uri>`,
 * `tile` (a click on the quick-settings tile), `boot` (the device's boot broadcast), `network off|on`, `pick <file>`
 * (the file the system's picker gives), the support desk's side: `support reply <text>`, `support close`,
 * `feedback reply <text>` (the developers' answer), and Google's and other devices' parts: `push <JSON object>`
 * (a push with that data), `token <value>` (a new push token), `notification` (a tap on the newest
 * notification), `pair` (the phone confirms the TV's code on screen). After each step the texts on
 * screen (and new notifications) are printed and a picture is saved under target/screens/. The
 * device's data (files, settings) is kept in target/device from one start to the next (a TV's,
 * `-Dtv=true`, in target/tv), and the stand-in's in target/backend-state.json.
 *
 * The backend stand-in runs on 127.0.0.1 (`-Dbackend.port`, any free port by default) and the
 * app's backend_resolver setting points at it; `-Dbackend.down=true` leaves it stopped, and
 * `-Dbackend.version=CODE` (with `-Dbackend.required=true`) makes it offer a newer version, and
 * `-Dbackend.link=EMAIL:TOKEN` makes TOKEN a desktop login link's token for that account. A page
 * the app opens in the browser is printed.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowVpnBuilder::class, ShadowAppTile::class, ShadowUidTraffic::class], qualifiers = "w360dp-h760dp")
class StartRun {
    @Test
    fun run() {
        // The app is made only when the activity starts, so the kept data is in place before App.onCreate.
        val dataDir = appDataDir()
        val tv = System.getProperty("tv") == "true"
        val device = File(if (tv) "target/tv" else "target/device")
        if (device.exists()) device.copyRecursively(dataDir, overwrite = true)
        val backendState = File("target/backend-state.json")
        val backend = BackendStandIn(System.getProperty("backend.port", "0").toInt()).load(backendState).start()
        System.getProperty("backend.version")?.toIntOrNull()?.let {
            backend.version = BackendStandIn.VersionInfo(it, "0.3.${it - 102}", "${backend.url}/sigma.apk", "Исправления и улучшения.", System.getProperty("backend.required") == "true")
        }
        System.getProperty("backend.link")?.takeIf { ":" in it }?.split(":", limit = 2)?.let { (email, token) -> backend.accounts.desktopToken(email, token) }
        if (System.getProperty("backend.down") == "true") backend.stop()
        pointAtBackend(dataDir, backend.url)
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }.orEmpty()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        Screen.paceFrames()
        if (tv) Device.television()
        Device.network(true)
        Device.restorePermissions()
        // A few ordinary apps, as a phone has (the VPN's exclusions list them).
        Device.install("org.example.browser", "Браузер")
        Device.install("org.example.mail", "Почта")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Screen(controller.get())
        val shots = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }
        fun show(index: Int, step: String) {
            screen.idle(1000)
            // Drawn first: Robolectric lays a bottom sheet's window out only as it is drawn.
            screen.saveImage(File(shots, "%02d.png".format(index)))
            println("== $index $step")
            screen.texts().forEach { println("   $it") }
            ShadowToast.getLatestToast()?.let { println("   [toast] ${ShadowToast.getTextOfLatestToast()}") }
            generateSequence { shadowOf(controller.get()).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.forEach { println("   [browser] ${it.dataString}") }
            Device.tileState()?.let { println("   [tile] $it") }
            Device.newNotifications().forEach { println("   [notification] $it") }
            ShadowToast.reset()
        }
        show(0, "start")
        steps.forEachIndexed { i, step ->
            val (verb, arg) = (step.split(" ", limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "click" -> screen.click(arg)
                "check" -> screen.check(arg)
                "type" -> screen.type(arg)
                "tap" -> arg.split(" ").let { screen.tap(it[0].toFloat(), it[1].toFloat()) }
                "back" -> screen.back()
                // The app's background work (the service's coroutines, the core's status) runs on the real clock.
                "wait" -> System.currentTimeMillis().plus(arg.toLong()).let { end -> while (System.currentTimeMillis() < end) screen.idle(50) }
                "open" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                "tile" -> Device.clickTile()
                "boot" -> Device.boot()
                "network" -> Device.network(arg == "on")
                "support", "feedback" -> backend.support.act(verb, arg)
                "pick" -> Device.pick(screen.activity, File(arg))
                "drag" -> arg.split(" ").map { it.toFloat() }.let { screen.drag(it[0], it[1], it[2], it[3]) }
                "push" -> Device.push(arg)
                "token" -> Device.newToken(arg)
                "notification" -> Device.tapNotification()?.let { controller.newIntent(it) }
                "pair" -> Device.phoneConfirms(backend.url, screen.texts().first { it.matches(Regex("\\d{6}")) })
                else -> error("unknown step: $step")
            }
            show(i + 1, step)
        }
        println("== trace")
        File(dataDir, "files/app_trace.log").takeIf { it.exists() }?.forEachLine { println("   $it") }
        controller.pause().stop()
        backend.save(backendState)
        backend.stop()
        device.deleteRecursively()
        dataDir.copyRecursively(device)
    }
}

/** The app's data folder in this Robolectric run; with a lazy Application it exists before App does. */
fun appDataDir(): File = RuntimeEnvironment.getTempDirectory().createIfNotExists("cfd.trafanet.vpn.sigma-dataDir").toFile()

/** Points the app's backend_resolver setting at [url]; App.onCreate reads it into BackendResolver.cachedUrls. */
fun pointAtBackend(dataDir: File, url: String) {
    File(dataDir, "shared_prefs").mkdirs()
    File(dataDir, "shared_prefs/backend_resolver.xml").writeText(
        "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\"cached_urls\">$url</string>\n</map>\n",
    )
}
