package cfd.trafanet.vpn.account

import android.content.Intent
import android.net.Uri
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.start.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    /**
     * The token is put into the query as it is, with no escaping, so the first case gets a link
     * whose token is a single space.
     */
    private fun link(token: String) = Intent(Intent.ACTION_VIEW, Uri.parse("sigmavpn://auth?token=$token"))

    @Test
    fun aLoginLinkBindsTheAccountAndAnEmptyOneDoesNothing() {
        device.signUp("me@example.com", "secret1")
        Screen.paceFrames()
        // setup() takes the activity through create, start and resume, so the blank link in the
        // launch intent is handled before the first idle.
        val controller = Robolectric.buildActivity(MainActivity::class.java, link(" ")).setup()
        val screen = Screen(controller.get())
        screen.idle(1000)
        assertFalse(device.backend.requests.any { "/desktop/auth/exchange" in it })
        assertNull(ShadowToast.getLatestToast())
        assertNull(runBlocking { device.app.database().authState().shmUserId })
        // newIntent delivers the second link to the same activity instance, which covers a link
        // arriving while the app is already open.
        controller.newIntent(link(device.backend.accounts.desktopToken("me@example.com")))
        device.await("logged in") { screen.idle(100); ShadowToast.getTextOfLatestToast() == "Вход выполнен" }
        // The link's account is kept as the device's.
        assertNotNull(runBlocking { device.app.database().authState().shmUserId })
    }
}
