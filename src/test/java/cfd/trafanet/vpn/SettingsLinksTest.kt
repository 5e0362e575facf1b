package cfd.trafanet.vpn

import android.content.Intent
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
class SettingsLinksTest {
    private val device = AppFixture()

    @After
    fun stop() = device.close()

    private fun opened(): String {
        val intent = shadowOf(device.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun pagesOpenWithTheVersionNewsAndDocuments() {
        val screen = device.launch()
        device.await("device attested") { screen.idle(100); "VPN отключён" in screen.texts() }
        // The settings button opens the main page with the app's version; a row opens its page.
        screen.click("Настройки")
        assertTrue(screen.texts().containsAll(listOf("Подписка", "Аккаунт", "Настройки VPN", "Помощь", "Версия приложения", "0.3.55 · DEV")))
        screen.click("Помощь")
        assertTrue(screen.texts().containsAll(listOf("Сообщить о проблеме", "Поддержка")))
        // The news channel of the branding opens.
        device.await("news row") { screen.idle(100); "Новости в Telegram" in screen.texts() }
        screen.click("Новости в Telegram")
        assertEquals("https://t.me/sigma_news", opened())
        // The documents page (its button on the main screen) opens the policy and the terms.
        screen.back()
        device.await("sheet closed") { screen.idle(100); "Помощь" !in screen.texts() }
        screen.click("Документы")
        screen.click("Политика конфиденциальности")
        assertEquals(device.backend.url + "/privacy", opened())
        screen.click("Условия использования")
        assertEquals(device.backend.url + "/terms", opened())
    }
}
