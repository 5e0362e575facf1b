/*
 * Buys a tariff from the payment sheet opened from settings. The sheet lists tariffs by type and
 * term with 199 ₽ preselected. A free tariff already used is refused. A paid one creates a single
 * payment and opens its page at backend.url/pay/<id>. A manual check before the payment is taken
 * reports nothing. After markPaid the view model must notice the payment on its own, and the main
 * screen must show an active subscription instead of the trial.
 */
package cfd.trafanet.vpn.billing

import androidx.lifecycle.ViewModelProvider
import app.core.PaymentViewModel
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaymentSheetTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun tariffBoughtOnItsPageMakesTheSubscriptionActiveOnceThePaymentIsTaken() {
        val screen = device.launch()
        device.await("trial offered") { screen.idle(100); "Попробовать бесплатно" in screen.texts() }
        screen.click("Попробовать бесплатно")
        device.await("trial") { screen.idle(100); "Выбрать подписку" in screen.texts() }
        // The settings' "Оплатить подписку" opens the sheet: tariffs by type, the cheapest of the trial's kind chosen.
        screen.click("Настройки")
        screen.click("Оплатить подписку")
        device.await("tariffs") { screen.idle(100); "Оплатить 199 ₽" in screen.texts() }
        // The texts are passed as the failure message so that a miss shows everything that is on
        // screen.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("VLESS", "Mobile", "WireGuard", "3 мес", "12 мес", "Бонусы: 0 ₽")))
        // A free tariff already had is refused; a paid one opens its payment page.
        screen.click("Пробный период")
        screen.type("me@example.com")
        screen.click("Оплатить 0 ₽")
        device.await("free used") { screen.idle(100); "Бесплатный тариф этого типа уже активирован." in screen.texts() }
        screen.click("1 мес")
        screen.click("Оплатить 199 ₽")
        device.await("pay page") { screen.idle(100); "Я оплатил — проверить" in screen.texts() }
        // single() also asserts that the refused free tariff created no payment, only the 199 ₽
        // one.
        val payment = device.backend.payments.payments.single()
        // The pay page is opened as an external activity, and its data URL carries the payment id.
        assertEquals("${device.backend.url}/pay/${payment.id}", shadowOf(device.app).nextStartedActivity.dataString)
        // The check sees no payment yet; the poll sees it once the payment system took it.
        screen.click("Я оплатил — проверить")
        // Before markPaid the manual check must come back empty.
        device.await("not yet") { screen.idle(100); "Пока не вижу оплату. Подожди ~минуту и нажми ещё раз." in screen.texts() }
        device.backend.payments.markPaid(payment.id)
        val model = ViewModelProvider(screen.activity as MainActivity)[PaymentViewModel::class.java]
        // Nothing is clicked after markPaid, so paymentComplete turning true within 8 s shows that
        // the app keeps polling.
        device.await("seen", 8000) { screen.idle(100); model.uiState.value.paymentComplete }
        // Two back presses leave the payment screens so that the subscription status is visible
        // again.
        screen.back()
        screen.back()
        device.await("active") { screen.idle(100); "Подписка активна" in screen.texts() && "Пробный период" !in screen.texts() }
    }
}
