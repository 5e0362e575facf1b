/*
 * Listener object handed to an Android CancellationSignal for its cancel callback.
 */
package app.core;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    @Override
    public final void onCancel() {
        throw null;
    }
}
