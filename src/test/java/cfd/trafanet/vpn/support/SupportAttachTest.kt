/*
 * Checks attaching a file in the support chat. A file handed back through the system picker is
 * uploaded and waits as a removable chip. Once picked again, it is sent with the typed message.
 * The backend's ticket must then hold one message with one attachment under the file's name.
 */
package cfd.trafanet.vpn.support

import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.start.Device
import java.io.File
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportAttachTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun aPickedFileUploadsWaitsAsAChipAndGoesWithTheMessage() {
        // The file is written next to filesDir with a Cyrillic name, which must come through
        // upload, storage and display unchanged.
        val file = File(device.filesDir.parentFile, "журнал.txt").apply { writeText("vpn: timeout") }
        val (screen, deviceId) = device.loggedIn()
        screen.openChat()
        // The system picker's file is uploaded (multipart) and waits as a chip; its cross removes it.
        screen.tapAttach()
        Device.pick(screen.activity, file)
        device.await("chip") { screen.idle(100); "журнал.txt" in screen.texts() }
        // Tapping the chip's top right corner hits its remove cross.
        screen.bounds("журнал.txt").let { screen.tap(it.right, it.top + 4) }
        assertFalse("журнал.txt" in screen.texts())
        screen.tapAttach()
        Device.pick(screen.activity, file)
        device.await("chip again") { screen.idle(100); "журнал.txt" in screen.texts() }
        screen.type("Лог во вложении")
        screen.tapSend()
        device.await("sent") { screen.idle(100); "Лог во вложении" in screen.texts() }
        val attachment = device.backend.support.ticket(deviceId)!!.messages.single().attachments.single()
        assertEquals("журнал.txt", attachment["file_name"]!!.jsonPrimitive.content)
        // After sending, exactly one shown text may carry the file's name.
        assertEquals("журнал.txt", screen.texts().single { it == "журнал.txt" })
    }
}
