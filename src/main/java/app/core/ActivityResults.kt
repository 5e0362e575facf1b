package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * MainActivity's activity-result contracts by kind: 1 asks for a runtime permission (input: the
 * permission's name, result: granted), 2 starts an activity for its result (input: the Intent).
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Any, Any?>() {
    private val permission = ActivityResultContracts.RequestPermission()
    private val activity = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Any): Intent =
        if (kind == 1) permission.createIntent(context, input as String) else activity.createIntent(context, input as Intent)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (kind == 1) permission.parseResult(resultCode, intent) else activity.parseResult(resultCode, intent)
}

/** MainActivity's resultLauncher callback (kind 11): the notification permission's answer goes to the trace. */
class ResultCallback(private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        AppTrace.log("разрешение на уведомления: " + if (result == true) "выдано" else "не выдано")
    }
}

/**
 * Starts an activity whose answer the UI waits for (such as the system's VPN consent) through
 * MainActivity's launcher of kind 2, and hands the answer to the one who asked.
 */
class AdManager(val context: Context, private val launcher: ActivityResultLauncher<Any>) {
    private var pending: ((Boolean) -> Unit)? = null

    fun launch(intent: Intent, onResult: (Boolean) -> Unit) {
        pending = onResult
        launcher.launch(intent)
    }

    fun onResult(ok: Boolean) {
        val callback = pending
        pending = null
        callback?.invoke(ok)
    }
}

/** The launcher's callback (kind 7): hands the answer to the manager kept in the shared slot. */
class AdResultCallback(private val kind: Int, private val ads: Array<AdManager?>) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        ads[0]?.onResult((result as? ActivityResult)?.resultCode == Activity.RESULT_OK)
    }
}
