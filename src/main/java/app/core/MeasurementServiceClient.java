/*
 * Binds to the measurement service through the GmsClientBase machinery by supplying its start
 * action, its interface descriptor, a minimum APK version, and a way to turn a binder into an
 * interface.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends GmsClientBase {
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    public MeasurementServiceClient(Context context, Looper looper, ClientConfig clientConfig, ConnectionHandler connectionHandler, int i, ConnectionListener connectionListener, ConnectionFailedListener connectionFailedListener, String str) {
        super(context, looper, clientConfig, connectionHandler, i, connectionListener, connectionFailedListener, str);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    /**
     * A null binder yields null. A local object of type MeasurementServiceInterface is returned
     * directly; any other binder is wrapped in a MeasurementServiceProxy.
     */
    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match getServiceDescriptor, or in-process lookups will never find
        // the local interface.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        return iInterfaceQueryLocalInterface instanceof MeasurementServiceInterface ? (MeasurementServiceInterface) iInterfaceQueryLocalInterface : new MeasurementServiceProxy(iBinder);
    }
}
