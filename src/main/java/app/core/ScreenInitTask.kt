package app.core

import androidx.compose.runtime.MutableState

/**
 * Запускает [RouteCameraFollower] над тремя состояниями экрана в области
 * [CoroutineScopeHolder].
 */
class ScreenInitTask(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
) {
/**
 * The receiver itself is the scope the follower is started in.
 */
public suspend fun CoroutineScopeHolder.invoke() {
        ScopeBlocks.runIn(this, RouteCameraFollower(false, ScreenInitBlock(first, second, third)))
    }
}
