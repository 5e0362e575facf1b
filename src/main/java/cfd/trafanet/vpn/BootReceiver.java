/*
 * Handles boot broadcasts by running a chain of blocking steps on the receiver's call. It first
 * syncs settings with BootSyncTask, then asks AutoStartCheck whether to connect and requires VPN
 * permission to be granted already. It then picks the saved server code and starts SingBoxService
 * in the foreground with a CONNECT action. Each step's exception is turned into a ResultFailure
 * and then either ignored or treated as "do not connect".
 */
package cfd.trafanet.vpn;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import cfd.trafanet.vpn.vpn.SingBoxService;
import kotlin.coroutines.EmptyCoroutineContext;

import app.core.AutoStartCheck;
import app.core.BootSyncTask;
import app.core.Coroutines;
import app.core.ErrorExtractor;
import app.core.LastServerCodeQuery;
import app.core.ResultFailure;
import app.core.ResultFailures;
import app.core.SettingsRepository;
import app.core.Texts;

/**
 * После перезагрузки поднимает VPN-сервис, если автозапуск разрешён настройками
 * и системное разрешение на VPN уже выдано (иначе VpnService.prepare вернёт
 * ненулевой Intent, а показать consent-диалог вне Activity нельзя).
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        String action = intent.getAction();
        // Only these three boot actions continue; any other broadcast returns before any settings
        // are touched.
        if (!"android.intent.action.BOOT_COMPLETED".equals(action)
                && !"android.intent.action.QUICKBOOT_POWERON".equals(action)
                && !"com.htc.intent.action.QUICKBOOT_POWERON".equals(action)) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        // A new SettingsRepository on the application context, not the lazy instance held by App.
        SettingsRepository settings = new SettingsRepository(applicationContext);
        Object systemService = context.getSystemService("uimode");
        String serverCode = null;
        UiModeManager uiModeManager;
        if (systemService instanceof UiModeManager) {
            uiModeManager = (UiModeManager) systemService;
        } else {
            uiModeManager = null;
        }
        boolean isTv = false;
        // Mode type 4 sets isTv, which is the only device fact passed to AutoStartCheck.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
            isTv = true;
        }
        try {
            BootSyncTask bootSync = new BootSyncTask(settings, null);
            // Runs to completion before AutoStartCheck, and its failure is ignored, so the check
            // still runs.
            Coroutines.runBlocking(EmptyCoroutineContext.INSTANCE, bootSync);
        } catch (Throwable e) {
            ResultFailures.of(e);
        }
        // Любая ошибка проверки считается запретом автозапуска
        Object autoStart;
        try {
            autoStart = (Boolean) Coroutines.runBlocking(emptyContext, new AutoStartCheck(settings, isTv, null));
        } catch (Throwable e) {
            autoStart = ResultFailures.of(e);
        }
        Boolean fallback = Boolean.FALSE;
        // Returns unless the check produced exactly true.
        if (!(Boolean) (autoStart instanceof ResultFailure ? fallback : autoStart)) {
            return;
        }
        if (VpnService.prepare(applicationContext) != null) {
            return;
        }
        Object lastCode;
        try {
            lastCode = (String) Coroutines.runBlocking(emptyContext, new LastServerCodeQuery(settings, null));
        } catch (Throwable e) {
            lastCode = ResultFailures.of(e);
        }
        // A missing, failed or blank saved code becomes "auto"; for example, "  " gives "auto" and
        // "X" gives "X".
        String savedCode = (String) (lastCode instanceof ResultFailure ? null : lastCode);
        if (savedCode != null) {
            if (!Texts.isBlank(savedCode)) {
                serverCode = savedCode;
            }
            if (serverCode == null) {
                serverCode = "auto";
            }
        } else {
            serverCode = "auto";
        }
        Intent connectIntent = new Intent(context, SingBoxService.class);
        connectIntent.setAction("cfd.trafanet.vpn.action.CONNECT");
        connectIntent.putExtra("cfd.trafanet.vpn.extra.SERVER_CODE", serverCode);
        Object started;
        try {
            started = context.startForegroundService(connectIntent);
        } catch (Throwable e) {
            started = ResultFailures.of(e);
        }
        // A failed start is not rethrown, so the receiver returns normally either way.
        Throwable error = ErrorExtractor.exceptionOf(started);
        if (error != null) {
            error.getMessage();
        }
    }
}
