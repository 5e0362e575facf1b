/*
 * Drives the services dialog end to end. After the trial, a second service is added on the
 * backend, chosen as the one in use, given a note and then deleted. Each step is checked against
 * the backend's data and the screen, and the deletion also through a fresh subscription fetch.
 */
package cfd.trafanet.vpn

import app.core.PREFERRED_PROTOCOL_KEY
import app.core.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServicesDialogTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun choosingNotingAndDeletingAService() {
        val screen = device.launch()
        device.await("trial offered") { screen.idle(100); "Попробовать бесплатно" in screen.texts() }
        screen.click("Попробовать бесплатно")
        device.await("trial") { screen.idle(100); "Выбрать подписку" in screen.texts() }
        val deviceId = runBlocking { device.app.database().authState().deviceId!! }
        // paid is the backend's own record, so its note field shows what the app saved on the
        // server.
        val paid = device.backend.subscriptions.addService(deviceId, "vless", "Основная", 30)
        screen.click("Выбрать подписку")
        device.await("both listed") { screen.idle(100); "Основная" in screen.texts() }
        // The chosen service is the one in use, and its protocol the preferred one.
        screen.click("Основная")
        device.await("chosen") { screen.idle(100); "Подписка активна" in screen.texts() }
        // Choosing the service also stores its protocol as the preferred one in the DataStore.
        assertEquals("vless", runBlocking { device.app.dataStore.data.first()[PREFERRED_PROTOCOL_KEY] })
        // A note is saved on the server and shown (the last row's buttons are the new service's).
        screen.click("Выбрать подписку")
        screen.click("Заметка")
        screen.type("роутер")
        screen.click("Сохранить")
        // The note must be both stored on the backend and shown in the reopened list.
        device.await("note saved") { screen.idle(100); paid.note == "роутер" && "роутер" in screen.texts() }
        // Deleted after the confirmation.
        screen.click("Удалить")
        // The first click only opens the confirmation; nothing is deleted yet.
        assertTrue("Удалить подписку?" in screen.texts())
        // The second click hits the dialog's confirming button, which has the same label.
        screen.click("Удалить")
        device.await("deleted") { screen.idle(100); "Основная" !in screen.texts() }
        assertEquals("Подписка удалена", ShadowToast.getTextOfLatestToast())
        // A fresh fetch must list only the trial's service on the server.
        assertEquals(1, runBlocking { device.app.api.fetchSubscription() }.services.size)
    }
}
