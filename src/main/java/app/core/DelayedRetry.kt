package app.core

import app.core.nS
import app.core.rM
import app.core.zR

/**
 * Вызывает [onFired] для [receiver] со значением, построенным из [reapArmed].
 */
internal class AlarmFired(
    private val onFired: suspend (nS, rM) -> Unit,
    private val receiver: nS,
    private val reapArmed: zR,
) {
    suspend operator fun invoke() {
        // Passes reapArmed.c wrapped in a new rM on every call.
        onFired(receiver, rM(reapArmed.c))
    }
}
