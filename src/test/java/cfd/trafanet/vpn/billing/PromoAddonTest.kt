/*
 * Adds a mobile service to a trial device through the backend. It buys a +10 ГБ add-on from the
 * mobile-traffic block, which must bill that service and raise the shown limit after payment. It
 * then redeems a known promo code for 100 ₽ of balance. An unknown code must end refused, and only
 * after a 404 from /promo/activate, meaning it was retried as an activation code.
 */
package cfd.trafanet.vpn.billing

import androidx.lifecycle.ViewModelProvider
import app.core.SubscriptionViewModel
import cfd.trafanet.vpn.AppFixture
import cfd.trafanet.vpn.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.Payments

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PromoAddonTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    @Test
    fun addOnRaisesTheMobileLimitAndAPromoCodeIsRedeemed() {
        val screen = device.launch()
        device.await("trial offered") { screen.idle(100); "Попробовать бесплатно" in screen.texts() }
        screen.click("Попробовать бесплатно")
        device.await("trial") { screen.idle(100); "Выбрать подписку" in screen.texts() }
        val deviceId = runBlocking { device.app.database().authState().deviceId!! }
        // A 30 GB "mobile" service is added to this device and marked in use; its userServiceId is
        // what the add-on must be billed to.
        val mobile = device.backend.subscriptions.addService(deviceId, "mobile", "Мобильный", 30, use = true)
        val subscriptions = ViewModelProvider(screen.activity as MainActivity)[SubscriptionViewModel::class.java]
        subscriptions.refresh(force = true)
        // The add-on is only offered for the service in use, so the test waits until the app has
        // picked up the new service after the forced refresh.
        device.await("mobile in use") { screen.idle(100); subscriptions.getActions().value.activeUserServiceId == mobile.userServiceId }
        // The mobile traffic's block offers the add-ons, paid for the mobile service.
        screen.click("Настройки")
        screen.click("Мобильный трафик")
        device.await("add-ons") { screen.idle(100); "+10 ГБ · 99 ₽" in screen.texts() }
        screen.click("+10 ГБ · 99 ₽")
        device.await("asked") { screen.idle(100); device.backend.payments.payments.isNotEmpty() }
        val addon = device.backend.payments.payments.single()
        // target is the service the payment is for, so it must be the mobile one.
        assertEquals(mobile.userServiceId, addon.target)
        device.backend.payments.markPaid(addon.id)
        // The limit text updates only after the app learns about the payment, so the test allows
        // up to 8 s.
        device.await("limit raised", 8000) { screen.idle(100); "0.0 из 60.0 ГБ" in screen.texts() }
        screen.click("Закрыть")
        // A known code is redeemed; an unknown one is tried again as an activation code, then refused.
        device.backend.payments.promos["SIGMA100"] = Payments.Promo(balance = 100.0)
        screen.click("Аккаунт")
        screen.click("Промокод")
        screen.type("sigma100")
        screen.click("Активировать")
        device.await("redeemed") { screen.idle(100); "Промокод активирован!" in screen.texts() }
        // The third argument is the allowed delta, so the balance must be exactly 100.
        assertEquals(100.0, device.backend.payments.balance(deviceId), 0.0)
        screen.type("NOSUCH")
        screen.click("Активировать")
        device.await("refused") { screen.idle(100); "Промокод недействителен" in screen.texts() }
        // A 404 in the log shows that the second attempt reached the activation endpoint before
        // the refusal.
        assertTrue(device.backend.requests.toString(), "POST /promo/activate → 404" in device.backend.requests)
    }
}
