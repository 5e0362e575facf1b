/*
 * Adapts Android network callbacks to two uses, chosen by the mode field. Mode 0 cancels the
 * target Job and reports WorkManager constraint state through the listener channel: met on any
 * capability change, not met on loss. Every mode other than 0 treats the target as a VpnPlatform.
 * It keeps the platform's active network and the VPN service's underlying network in step with the
 * system, and pushes the default interface's name, index and metered flag to the libbox listener
 * through updateInterface. On a network switch or loss it also asks the running SingBoxService to
 * reconnect.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import cfd.trafanet.vpn.vpn.SingBoxService;

import io.nekohasekai.libbox.InterfaceUpdateListener;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintsState;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.net.NetworkInterface;

/**
 * Role is picked by mode. Mode 0 (WorkManager's network constraint) expects a Job target and a
 * channel listener and sends the constraint's met or not-met state. Mode 1 expects a VpnPlatform target and an
 * InterfaceUpdateListener listener.
 */
public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    /**
     * Mode 0 selects the WorkManager behaviour; onCapabilitiesChanged and onLost treat any other
     * value like mode 1, while onAvailable and onLinkPropertiesChanged fall back to the base class
     * for values other than 0 and 1.
     */
    public final int mode;
    public final Object target;
    public final Object listener;

    public NetworkMonitor(Object target, int mode, Object listener) {
        super();
        this.mode = mode;
        this.target = target;
        this.listener = listener;
    }

    /**
     * Bit 2 of i discards caps and bit 4 discards lp, so each is fetched again from the
     * ConnectivityManager. onAvailable passes 6, so both are fetched. onCapabilitiesChanged passes
     * 4, keeping its caps and fetching the link properties. onLinkPropertiesChanged passes 2,
     * keeping its lp and fetching the capabilities. If either lookup returns null, the method
     * stops without notifying the listener.
     */
    public static void updateInterface(NetworkMonitor callback, Network network, NetworkCapabilities caps, LinkProperties lp, int i) {
        if ((i & 2) != 0) {
            caps = null;
        }
        if ((i & 4) != 0) {
            lp = null;
        }
        VpnPlatform platform = (VpnPlatform) callback.target;
        try {
            if (lp == null) {
                lp = platform.connectivityManager.getLinkProperties(network);
                if (lp == null) {
                    return;
                }
            }
            if (caps == null) {
                caps = platform.connectivityManager.getNetworkCapabilities(network);
                if (caps == null) {
                    return;
                }
            }
            String interfaceName = lp.getInterfaceName();
            // A network whose link properties carry no interface name produces no update.
            if (interfaceName != null) {
                Object indexResult;
                try {
                    NetworkInterface byName = NetworkInterface.getByName(interfaceName);
                    // The index falls back to -1 when no interface has that name or, through the
                    // Failure check below, when the lookup throws.
                    indexResult = byName != null ? Integer.valueOf(byName.getIndex()) : -1;
                } catch (Throwable t) {
                    indexResult = ResultFactory.createFailure(t);
                }
                // The network counts as metered unless it reports NET_CAPABILITY_NOT_METERED.
                boolean metered = true;
                if ((indexResult instanceof Failure)) {
                    indexResult = -1;
                }
                int intValue = ((Number) indexResult).intValue();
                // 11 = NET_CAPABILITY_NOT_METERED
                if (caps.hasCapability(11)) {
                    metered = false;
                }
                ((InterfaceUpdateListener) callback.listener).updateDefaultInterface(interfaceName, intValue, metered, false);
            }
        } catch (Throwable t) {
            // A failure anywhere in the lookup ends the update quietly and does not reach the
            // caller.
            t.getMessage();
        }
    }

    public void onAvailable(Network network) {
        switch (mode) {
            case 0:
                super.onAvailable(network);
                return;
            case 1:
                NullChecks.checkParameter(network, "network");
                network.toString();
                VpnPlatform platform = (VpnPlatform) target;
                // Drops the platform's cached interface data and its timestamp, so nothing cached
                // for the old network is reused.
                platform.interfaceCache = null;
                platform.cacheTimestamp = 0L;
                // The old value is kept before it is overwritten, so a switch between two distinct
                // networks can be told apart from a first connection.
                Network previousNetwork = platform.activeNetwork;
                platform.activeNetwork = network;
                try {
                    // Points the VPN's traffic at the new network; an exception here is wrapped
                    // and discarded, and the interface update still runs.
                    platform.vpnService.setUnderlyingNetworks(new Network[]{network});
                } catch (Throwable t) {
                    ResultFactory.createFailure(t);
                }
                updateInterface(this, network, null, null, 6);
                // A soft reconnect is requested only when a different network replaces a non-null
                // previous one; the first network after none, or the same network again, skips it.
                if (previousNetwork != null && !previousNetwork.equals(network)) {
                    previousNetwork.toString();
                    network.toString();
                    SingBoxService companion = SingBoxService.instance;
                    if (companion != null) {
                        companion.scheduleSoftReconnect("network-switch");
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (mode) {
            case 0:
                NullChecks.checkParameter(network, "network");
                NullChecks.checkParameter(networkCapabilities, "networkCapabilities");
                ((Job) this.target).cancel((CancellationException) null);
                Logger.get();
                String state = Logger.tagWithPrefix("NetworkRequestConstraintController");
                // trySendBlocking blocks this callback thread until the channel takes the value or
                // is closed.
                ChannelsKt.trySendBlocking((SendChannel) this.listener, ConstraintsState.ConstraintsMet.INSTANCE);
                return;
            default:
                NullChecks.checkParameter(network, "network");
                NullChecks.checkParameter(networkCapabilities, "caps");
                // The new capabilities are passed straight through, so updateInterface only has to
                // look up the link properties.
                VpnPlatform platform = (VpnPlatform) target;
                try {
                    platform.vpnService.setUnderlyingNetworks(new Network[]{network});
                } catch (Throwable t) {
                    ResultFactory.createFailure(t);
                }
                updateInterface(this, network, networkCapabilities, null, 4);
                return;
        }
    }

    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        switch (mode) {
            case 0:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
            case 1:
                // Only the capabilities are fetched again; the link properties come from the
                // callback.
                NullChecks.checkParameter(network, "network");
                NullChecks.checkParameter(linkProperties, "lp");
                updateInterface(this, network, null, linkProperties, 2);
                return;
            default:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
        }
    }

    public final void onLost(Network network) {
        int i = mode;
        NullChecks.checkParameter(network, "network");
        switch (i) {
            case 0:
                ((Job) this.target).cancel((CancellationException) null);
                Logger.get();
                String state = Logger.tagWithPrefix("NetworkRequestConstraintController");
                // Sends a not-met state whose reason value is 7.
                ConstraintsState.ConstraintsNotMet event = new ConstraintsState.ConstraintsNotMet(7);
                ChannelsKt.trySendBlocking((SendChannel) this.listener, event);
                return;
            default:
                network.toString();
                VpnPlatform platform = (VpnPlatform) target;
                // Clears the cached interface data, as onAvailable does.
                platform.interfaceCache = null;
                platform.cacheTimestamp = 0L;
                // The active network is cleared only if the lost one is it, so losing an unrelated
                // network keeps the current one.
                if (network.equals(platform.activeNetwork)) {
                    platform.activeNetwork = null;
                }
                MutableStateFlow stateKey = SingBoxService._state;
                // A connected service is moved back to connecting and given a user-facing status
                // message; states other than CONNECTED are left as they are.
                if (stateKey.getValue() == ServiceStatus.CONNECTED) {
                    stateKey.setValue(ServiceStatus.CONNECTING);
                    SingBoxService._lastError.setValue("Восстанавливаем соединение…");
                }
                SingBoxService companion = SingBoxService.instance;
                if (companion != null) {
                    // The reconnect loop starts whenever a service instance exists, whatever its
                    // state.
                    companion.startReconnectLoop();
                }
                try {
                    // A null array makes the VPN follow the system's default network instead of
                    // the lost one.
                    platform.vpnService.setUnderlyingNetworks((Network[]) null);
                    return;
                } catch (Throwable t) {
                    ResultFactory.createFailure(t);
                    return;
                }
        }
    }
}
