/*
 * Drives a Quick Settings tile from SingBoxService.state. A tap sends DISCONNECT when the state is
 * CONNECTED or CONNECTING. Otherwise it sends CONNECT with "auto", or opens the app's launch
 * activity when VPN consent is still missing. While the tile is listening, TileStateUpdater runs
 * in a fresh main-thread scope, and onStopListening cancels it and clears both fields, so each
 * listening period starts fresh.
 */
package cfd.trafanet.vpn;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.service.quicksettings.TileService;

import cfd.trafanet.vpn.vpn.SingBoxService;

import app.core.Coroutines;
import app.core.Scopes;
import app.core.TaskScope;
import app.core.TileStateUpdater;
import app.core.ServiceStatus;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Позволяет включать/выключать VPN прямо из панели быстрых настроек.
 * Если `VpnService.prepare()` говорит, что consent не выдан — открываем
 * главную активность приложения.
 */
public final class VpnTileService extends TileService {
    /**
     * Set only between onStartListening and onStopListening; null at other times.
     */
    public TaskScope scope;
    public Job job;

    @Override
    public final void onClick() {
        super.onClick();
        ServiceStatus value = (ServiceStatus) SingBoxService.state.getValue();
        // Any other state, including null, counts as off and takes the connect path.
        if (value != ServiceStatus.CONNECTED && value != ServiceStatus.CONNECTING) {
            if (VpnService.prepare(this) != null) {
                // Открываем главную активность для выдачи разрешения
                Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // Without a launch intent the tap does nothing.
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(268435456);
                    // На Android 14+ активность открывается через PendingIntent
                    if (Build.VERSION.SDK_INT >= 34) {
                        startActivityAndCollapse(PendingIntent.getActivity(this, 0, launchIntentForPackage, 67108864));
                    } else {
                        startActivityAndCollapse(launchIntentForPackage);
                    }
                }
                return;
            }
            Intent intent = new Intent(this, SingBoxService.class);
            intent.setAction("cfd.trafanet.vpn.action.CONNECT");
            // The tile always connects with "auto", unlike BootReceiver, which reuses the saved
            // server code.
            intent.putExtra("cfd.trafanet.vpn.extra.SERVER_CODE", "auto");
            startForegroundService(intent);
            return;
        }
        Intent intent = new Intent(this, SingBoxService.class);
        intent.setAction("cfd.trafanet.vpn.action.DISCONNECT");
        // Disconnect uses a plain startService, not a foreground start.
        startService(intent);
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // A new scope on the main dispatcher is created for every listening period, and the
        // launched job is kept so it can be cancelled.
        job = Coroutines.launch(this.scope = Scopes.scopeOf(Dispatchers.getMain()), null, null, new TileStateUpdater(this, null), 3);
    }

    @Override
    public final void onStopListening() {
        Job currentJob = this.job;
        if (currentJob != null) {
            // The job is cancelled first, then the whole scope, so nothing launched in the scope
            // outlives the listening period.
            currentJob.cancel(null);
        }
        this.job = null;
        TaskScope currentScope = this.scope;
        if (currentScope != null) {
            Scopes.cancel(currentScope, null);
        }
        this.scope = null;
        super.onStopListening();
    }
}
