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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The program's start on this machine: Android is Robolectric's, so the host's part is to run App
 * and MainActivity in it and play the user's steps. `-Dsteps=FILE` names a steps file, one step
 * a line: `click <text>`, `type <text>`, `back`, `wait <ms>`, `open <uri>`. After each step the
 * texts on screen are printed and a picture is saved under target/screens/. The device's data
 * (files, settings) is kept in target/device from one start to the next.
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
class StartRun {
    @Test
    fun run() {
        // The app is made only when the activity starts, so the kept data is in place before App.onCreate.
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("cfd.trafanet.vpn.sigma-dataDir").toFile()
        val device = File("target/device")
        if (device.exists()) device.copyRecursively(dataDir, overwrite = true)
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }.orEmpty()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        Screen.paceFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Screen(controller.get())
        val shots = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }
        fun show(index: Int, step: String) {
            screen.idle(1000)
            println("== $index $step")
            screen.texts().forEach { println("   $it") }
            screen.saveImage(File(shots, "%02d.png".format(index)))
        }
        show(0, "start")
        steps.forEachIndexed { i, step ->
            val (verb, arg) = (step.split(" ", limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "click" -> screen.click(arg)
                "type" -> screen.type(arg)
                "back" -> controller.get().onBackPressedDispatcher.onBackPressed()
                "wait" -> screen.idle(arg.toLong())
                "open" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                else -> error("unknown step: $step")
            }
            show(i + 1, step)
        }
        controller.pause().stop()
        device.deleteRecursively()
        dataDir.copyRecursively(device)
    }
}
