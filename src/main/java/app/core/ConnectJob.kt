package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Задача подключения сессии: запускает [FlowPipeline] в области [scopeFlow].
 * При отмене сообщает об этом слушателю владельца.
 */
class ConnectJob(
    private val owner: SessionViewModel,
    private val scopeFlow: CoroutineScopeHolder,
    private val gate: PairingChannel,
    private val counter: Handler,
    private val sessionA: PairingStep,
    private val sessionB: PairingStep,
    private val config: ErrorHandler3,
) {
/**
 * Only cancellation is caught; any other exception from the pipeline reaches the caller.
 */
public suspend fun CoroutineScope.invoke() {
        try {
            val ticker = owner.ticker
            // Each run gets a fresh PipelineState, so nothing carries over from an earlier
            // connection attempt.
            ScopeBlocks.runIn(scopeFlow, FlowPipeline(sessionB, PipelineState(), ticker, gate, config, sessionA, counter))
        } catch (e: CancellationException) {
            // Отмена не считается ошибкой: сообщаем о ней и пробрасываем,
            // только если область уже неактивна.
            owner.listener?.post(SessionEvent.OperationCancelled)
            if (!isActive) throw e
        }
    }
}
