/*
 * Turns link parameters into a login in one suspend call. The API exchange result is stored in
 * prefs, and then stats are reloaded. The combined outcome chooses the toast text and decides
 * whether MainActivity is relaunched.
 */
package app.core

import android.content.Intent
import android.widget.Toast
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity

// Обмен параметров ссылки на вход: сохраняем полученные данные, обновляем
// статистику и показываем результат. При успехе перезапускаем главный экран.
internal class AttestLoginTask(
    private val token: MainActivity,
    private val meta: App,
    private val queryApp: String,
    private val exc: String,
) {
    suspend operator fun invoke() {
        // A throw from any step turns the result into false, including a stats refresh that fails
        // after the user has already been saved.
        val ok = runCatching {
            val r = meta.api.exchangeDesktopAuth(queryApp, exc)
            meta.prefs.confirmAttestedUser(r.token, r.deviceId)
            meta.prefs.saveShmUserId(r.shmUserId)
            meta.stats.getStats()
            true
        }.getOrDefault(false)
        Toast.makeText(
            token,
            if (ok) "Вход выполнен" else "Ссылка недействительна или устарела",
            Toast.LENGTH_LONG,
        ).show()
        if (ok) {
            // The intent is swapped before recreate, so the rebuilt screen starts from a plain
            // launch intent instead of the link.
            token.intent = Intent(token, MainActivity::class.java)
            token.recreate()
        }
    }
}
