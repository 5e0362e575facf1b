/*
 * Opens the payment sheet the way a push does, through an openPayment extra on MainActivity's
 * intent. It checks that a custom top-up amount is clamped to 1–5000 ₽, then tops up a preset 500
 * ₽ and marks it paid. Once the balance shows 500, buying the 199 ₽ tariff is paid from the
 * balance at once, leaving 301 ₽.
 */
package cfd.trafanet.vpn.billing

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.core.PaymentViewModel
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.start.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TopUpTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun topUpTakenPaysTheNextTariffFromTheBalance() {
        // A push's openPayment opens the sheet.
        Screen.paceFrames()
        // A plain Intent with openPayment true is enough for the sheet to open on launch.
        val opened = Intent().putExtra("openPayment", true)
        val screen = Screen(Robolectric.buildActivity(MainActivity::class.java, opened).setup().get())
        device.await("sheet") { screen.idle(100); "Пополнить баланс" in screen.texts() && "Оплатить 199 ₽" in screen.texts() }
        val deviceId = runBlocking { device.app.database().authState().deviceId!! }
        // A custom amount stays within 1–5000 ₽; a preset one is asked for and paid on its page.
        screen.click("Пополнить баланс")
        screen.click("Своя")
        screen.type("6000")
        // 6000 is over the limit, so the button shows 5000.
        assertTrue(screen.texts().toString(), "Пополнить на 5000 ₽" in screen.texts())
        // The label reads 1 ₽, so typing here replaces the amount and 0 is raised to the minimum
        // of 1.
        screen.type("0")
        assertTrue("Пополнить на 1 ₽" in screen.texts())
        screen.click("500 ₽")
        screen.click("Пополнить на 500 ₽")
        device.await("top-up asked") { screen.idle(100); "Я оплатил — проверить" in screen.texts() }
        val topUp = device.backend.payments.payments.single()
        assertEquals(500.0, topUp.amount, 0.0)
        device.backend.payments.markPaid(topUp.id)
        val model = ViewModelProvider(screen.activity as MainActivity)[PaymentViewModel::class.java]
        // The balance reaches 500 only after the app sees the taken payment, so the wait is 8 s.
        device.await("balance", 8000) { screen.idle(100); model.uiState.value.balance == 500.0 }
        // A tariff the balance covers is paid from it at once.
        screen.click("Купить тариф")
        screen.type("me@example.com")
        screen.click("Оплатить 199 ₽")
        device.await("paid") { screen.idle(100); "Оплачено с баланса — тариф активирован" in screen.texts() }
        // 500 − 199 leaves 301 on the backend balance.
        assertEquals(301.0, device.backend.payments.balance(deviceId), 0.0)
    }
}
