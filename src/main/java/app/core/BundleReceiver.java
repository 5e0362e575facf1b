/*
 * Receives one Bundle through a binder transaction and hands it to a thread blocked in
 * awaitBundle. handleTransaction decodes the Bundle and passes it to receive, which stores it and
 * sets bundleReady under bundleRef's monitor. awaitBundle and getString read it back under that
 * same lock.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiver extends BinderStub implements BundleCallback {
    public final AtomicReference bundleRef = new AtomicReference();

    public boolean bundleReady;

    public BundleReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            Bundle bundle = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
            ParcelUtils.checkFullyRead(data);
            receive(bundle);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public static Object castBundleValue(Bundle bundle, Class clazz) {
        if (bundle == null) return null;
        Object val = bundle.get("");
        // A missing value gives null, and a value of another type makes Class.cast throw
        // ClassCastException.
        if (val == null) return null;
        return clazz.cast(val);
    }

    public final String getString(long timeout) {
        return (String) castBundleValue(awaitBundle(timeout), String.class);
    }

    public final Bundle awaitBundle(long timeout) {
        synchronized (bundleRef) {
            // The wait happens only if nothing has arrived yet, and a timeout of 0 waits until
            // notified, as Object.wait does. After a timeout the stored reference is returned as
            // is, which is null if receive never ran, while an interrupt returns null.
            if (!bundleReady) {
                try {
                    bundleRef.wait(timeout);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return (Bundle) bundleRef.get();
        }
    }

    @Override
    public void receive(Bundle bundle) {
        synchronized (bundleRef) {
            try {
                bundleRef.set(bundle);
                bundleReady = true;
            } finally {
                bundleRef.notify();
            }
        }
    }
}
