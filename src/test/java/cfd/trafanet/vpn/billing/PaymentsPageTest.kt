/*
 * Sets up the payment history through the api instead of the UI. A 300 ₽ top-up is marked paid, a
 * 700 ₽ one is left pending and a card is saved for the device. The Payments page must then list
 * only the taken top-up plus the autopay row, and unlinking the card after its confirmation dialog
 * must remove that row and toast the count unlinked.
 */
package cfd.trafanet.vpn.billing

import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.data.api.BalanceTopupRequest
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
class PaymentsPageTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun paymentsListTheTakenOnesAndTheCardIsUnlinked() {
        val screen = device.launch()
        // deviceId is stored once the device has logged in, and the backend calls below need it.
        device.await("logged in") { screen.idle(100); runBlocking { device.app.database().authState().deviceId } != null }
        val deviceId = runBlocking { device.app.database().authState().deviceId!! }
        val taken = runBlocking { device.app.api.topUpBalance(BalanceTopupRequest(300, "sbp")) }
        // The first top-up's payment is picked out by the id at the end of its payUrl, because the
        // second top-up must stay pending.
        device.backend.payments.markPaid(device.backend.payments.payments.single { taken.payUrl!!.endsWith("/${it.id}") }.id)
        runBlocking { device.app.api.topUpBalance(BalanceTopupRequest(700, "sbp")) }
        device.backend.payments.saveCard(deviceId)
        // The payments taken (not the pending one) and autopay's row.
        screen.click("Настройки")
        screen.click("Аккаунт")
        screen.click("Платежи")
        device.await("payments") { screen.idle(100); "Пополнение баланса" in screen.texts() }
        assertTrue(screen.texts().toString(), "300 ₽" in screen.texts() && "700 ₽" !in screen.texts() && "Отвязать карту" in screen.texts())
        // The card is unlinked after the confirmation.
        screen.click("Отвязать карту")
        assertTrue("Отвязать карту?" in screen.texts())
        screen.click("Отвязать")
        device.await("unlinked") { screen.idle(100); "Отвязать карту" !in screen.texts() }
        // One card was saved, so the toast counts one.
        assertEquals("Отвязано: 1", ShadowToast.getTextOfLatestToast())
    }
}
