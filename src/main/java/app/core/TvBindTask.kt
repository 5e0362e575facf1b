package app.core

import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import kotlinx.coroutines.CoroutineScope

/**
 * Привязывает ТВ по коду из состояния сопряжения. Итог или текст ошибки
 * пишется в [errorText], после чего [loading] сбрасывается.
 */
class TvBindTask(
    private val app: App,
    private val sessionFlow: MutableState<Any?>,
    private val errorText: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) {
/**
 * Whether it succeeds or fails, the result text goes into errorText and loading is reset, so the
 * screen reads one field for both outcomes.
 */
public suspend fun CoroutineScope.invoke() {
        try {
            // Код сопряжения берём из текущего состояния.
            val code = (sessionFlow.value as DragState).pairing.code
            // A failed cast of the session state is caught below like an API failure.
            app.api.confirmTvPairing(code).getOrThrow()
            errorText.value = "ТВ привязан. Перезапусти приложение на ТВ."
        } catch (e: Throwable) {
            // Подсказка из ответа API, если она есть, иначе сообщение исключения.
            val apiHint = (e as? HttpException)?.apiError?.hint
            errorText.value = apiHint ?: e.message ?: "Не удалось привязать"
        } finally {
            // Runs on success, failure and cancellation alike.
            loading.value = false
        }
    }
}
