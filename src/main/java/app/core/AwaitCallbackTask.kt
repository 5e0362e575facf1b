package app.core

import app.core.kK
import app.core.m8
import app.core.rK
import app.core.tG

/**
 * Подписывается на поток из [metadata] и передаёт его значения обработчику,
 * связанному с [maxRetries]. Сама по себе не завершается.
 */
internal class AwaitCallbackTask(
    private val maxRetries: tG,
    private val metadata: kK,
) {
    suspend operator fun invoke() {
        // collect suspends until the flow completes or the coroutine is cancelled.
        metadata.a.collect(m8(rK(), 5, maxRetries))
    }
}
