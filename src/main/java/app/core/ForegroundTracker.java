/*
 * Counts started activities to tell when the app as a whole enters or leaves the foreground, and
 * sends a telemetry event on each edge. Only onActivityStarted and onActivityStopped change the
 * count; the other callbacks just check their arguments.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public int startedCount;

    @Override
    public final void onActivityCreated(Activity a, Bundle b) {
        Intrinsics.checkNotNullParameter(a, "a");
    }

    @Override
    public final void onActivityDestroyed(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
    }

    @Override
    public final void onActivityPaused(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
    }

    @Override
    public final void onActivityResumed(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity a, Bundle b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
    }

    /**
     * Fires the foreground event only on the 0 → 1 step: starting A (0→1) tracks it, while
     * starting B afterwards (1→2) does not.
     */
    @Override
    public final void onActivityStarted(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
        int i = this.startedCount;
        this.startedCount = i + 1;
        if (i == 0) {
            Telemetry.INSTANCE.track("приложение на переднем плане");
        }
    }

    /**
     * Fires the background event only when the count falls back to 0, e.g. after both A and B
     * stop; a new activity that starts before the old one stops keeps the count above 0.
     */
    @Override
    public final void onActivityStopped(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
        int i = this.startedCount - 1;
        this.startedCount = i;
        if (i == 0) {
            Telemetry.INSTANCE.track("приложение свёрнуто");
        }
    }
}
