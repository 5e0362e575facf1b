/*
 * Opens a vendor-specific autostart settings screen for the app, and provides handlers for
 * flipping the autostart setting and starting TV binding. AutoStartSettingsAction hides the dialog
 * and may start a reset. It then tries each candidate activity for the detected vendor and falls
 * back to the app's details settings page. toggleAutoStart launches an update to the opposite of
 * the current value. startTvBinding marks binding as in progress before launching
 * TvBindingSheetAction with the shared state holders.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import cfd.trafanet.vpn.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun AutoStartSettingsAction(
    context: Context,
    app: App,
    coroutineScope: CoroutineScope,
    resetPending: MutableState<Boolean>,
    dialogVisible: MutableState<Boolean>,
) {
    // The reset runs in the caller's scope and is not awaited, so the settings screen opens
    // whether or not it has finished.
    if (resetPending.value) {
        coroutineScope.launch(block = AutoStartReset(app, null))
    }
    dialogVisible.value = false
    // Vendor-specific autostart screens, tried in order
    val components = when (DeviceUtils.detectRomVendor().ordinal) {
        0 -> listOf(
            ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity",
            ),
            ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.startupapp.StartupAppListActivity",
            ),
            ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startupapp.StartupAppListActivity",
            ),
            ComponentName(
                "com.oppo.safe",
                "com.oppo.safe.permission.startup.StartupAppListActivity",
            ),
            ComponentName(
                "com.oppo.safe",
                "com.oppo.safe.permission.startupapp.StartupAppListActivity",
            ),
            ComponentName(
                "com.oneplus.security",
                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity",
            ),
        )
        1 -> listOf(
            ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity",
            )
        )
        2 -> listOf(
            ComponentName(
                "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity",
            ),
            ComponentName(
                "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager",
            ),
            ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
            ),
        )
        3 -> listOf(
            ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
            ),
            ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity",
            ),
        )
        // An empty list skips the loop below, so only the app-details fallback is attempted.
        4 -> emptyList()
        else -> throw NoWhenBranchMatchedException()
    }
    // Each candidate is first checked with resolveActivity and skipped if nothing handles it; the
    // first one that starts without throwing ends the function, while one that throws moves on to
    // the next candidate.
    for (name in components) {
        val intent = Intent().setComponent(name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context.packageManager.resolveActivity(intent, 0) == null) {
            continue
        }
        val result = runCatching { context.startActivity(intent) }
        if (result.isSuccess) {
            name.flattenToShortString()
            return
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            name.flattenToShortString()
            error.message
        }
    }
    // Fall back to the app's system settings page
    runCatching {
        // This is wrapped in runCatching, so if even this page cannot be opened the failure is
        // swallowed and nothing else happens.
        context.startActivity(
            Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + context.packageName),
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

fun toggleAutoStart(
    coroutineScope: CoroutineScope,
    enabled: MutableState<Boolean>,
    app: App,
    hintShown: MutableState<Boolean>,
    showHint: MutableState<Boolean>,
) {
    // enabled is not written here; only AutoStartUpdate receives the negated value.
    val isEnabled = enabled.value
    coroutineScope.launch(block = AutoStartUpdate(app, !isEnabled, null))
    // The hint appears only when switching from off to on, on a vendor other than OTHER, and while
    // hintShown is false; hintShown is not set here.
    if (!isEnabled && DeviceUtils.detectRomVendor() != OemType.OTHER && !hintShown.value) {
        showHint.value = true
    }
}

fun startTvBinding(
    context: Context,
    coroutineScope: CoroutineScope,
    inProgress: MutableState<Boolean>,
    statusText: MutableState<String?>,
    pairCode: MutableState<String?>,
) {
    // Both values are set synchronously before the coroutine starts, so the UI shows them at once.
    inProgress.value = true
    statusText.value = "\u0421\u0432\u044f\u0437\u044b\u0432\u0430\u0435\u043c\u2026"
    // The cast throws ClassCastException if the application context is not an App.
    val app = context.applicationContext as App
    coroutineScope.launch(block = TvBindingSheetAction(app, pairCode, statusText, inProgress, null))
}
