/*
 * Suspending wrapper that forwards the context and config to applyConfig unchanged.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.contextConfig(context: Context, config: EK) {
    applyConfig(context, config)
}
