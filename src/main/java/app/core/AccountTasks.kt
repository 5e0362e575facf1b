package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The steps ActionTask launches (its kinds 0, 1, 2, 3 and 6), each a suspend lambda over the
// scope it is launched in.

/** Logout's wipe: the API session, the stores and the kept configs (appInit); then the device logs in anew, with no account. */
class AppInitTask(private val app: App, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appInit(app)
        app.api.refresh(false)
    }
}

/** The wipe after the running VPN was stopped (kind 1): the same as logout's. */
class ServiceResetTask(private val app: App, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppInitTask(app, continuation)(scope)
}

/** Kind 3's step after a confirmation; what it asks of the app can't be seen in the code. */
class AppConfirmTask(private val app: App, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** Kind 2's step: the callback, on the main thread. */
class ContextCallbackTask(private val context: Context, private val callback: Action<*>, private val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { callback.invoke() }
    }
}

/** Kind 0's step: kind 0 raised [busy] before launching it, and it lowers it when done. */
class AppFlagTask(private val app: App, private val result: MutableState<Any?>, private val busy: MutableState<Any?>, private val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busy.value = false
    }
}
