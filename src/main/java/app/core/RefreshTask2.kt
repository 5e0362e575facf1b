package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Фоновый вызов API; ошибка молча игнорируется.
 */
class RefreshTask2(private val owner: SubscriptionViewModel) {
/**
 * Every failure is swallowed and the result is dropped, so callers never see an exception.
 */
public suspend fun CoroutineScope.invoke() {
        runCatching { owner.application.api.syncPendingState() }
    }
}
