/*
 * Checks how chat attachments open. Three files are uploaded through uploadSupportFiles and put on
 * a new ticket directly through the API, and then the chat is opened. Tapping the image shows a
 * preview dialog fed from the backend's files endpoint. Tapping the video starts an outside
 * ACTION_VIEW activity on that file's URL.
 */
package cfd.trafanet.vpn.support

import android.content.Intent
import app.core.uploadSupportFiles
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.data.api.SupportAttachment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportAttachmentsTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun anImageOpensItsPreviewAndAVideoItsPlayer() {
        val (screen, _) = device.loggedIn()
        // A 40 by 30 pixel PNG made in memory with ImageIO, giving the preview a real image to
        // decode.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // The upload result's files is cast to a list of SupportAttachment, an unchecked cast that
        // the suppression silences.
        @Suppress("UNCHECKED_CAST")
        val files = runBlocking {
            val uploaded = uploadSupportFiles(listOf("photo.png" to png, "clip.mp4" to ByteArray(64), "отчёт.pdf" to ByteArray(64)), device.app.api).files as List<SupportAttachment>
            device.app.api.upsertSupportTicket("Вложения", uploaded, false)
            uploaded
        }
        screen.openChat()
        // An image (through the app's image loader), a video tile and a file tile.
        device.await("attachments") { screen.idle(100); screen.texts().containsAll(listOf("photo.png", "clip.mp4", "отчёт.pdf")) }
        screen.click("photo.png")
        device.await("preview") { screen.idle(100); ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("GET /support/files/${files[0].id} → 200" in device.backend.requests)
        screen.back()
        screen.click("clip.mp4")
        val video = shadowOf(device.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("video/mp4", video.type)
        // The video URL is the backend's base URL, followed by the sigma support files path and
        // the second uploaded file's id.
        assertEquals(device.backend.url + "/api/v1/sigma/support/files/" + files[1].id, video.dataString)
    }
}
