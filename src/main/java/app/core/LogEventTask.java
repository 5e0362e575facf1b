/*
 * Carries one analytics event (origin, name, parameters and two flags) until run passes it to the
 * owner's AnalyticsService together with a timestamp.
 */
package app.core;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class LogEventTask extends ScopedAction {
    public final OwnerScope owner;
    public final Bundle params;
    public final String origin;
    public final String eventName;
    public final boolean autoLogging;
    public final boolean checkTiming;
    public final Long timestamp;

    public LogEventTask(OwnerScope ownerScope, Long l, String str, String str2, Bundle bundle, boolean z, boolean z2) {
        super(ownerScope, true);
        this.owner = ownerScope;
        this.timestamp = l;
        this.origin = str;
        this.eventName = str2;
        this.params = bundle;
        this.autoLogging = z;
        this.checkTiming = z2;
    }

    @Override
    public final void run() {
        Long timestamp = this.timestamp;
        // A null timestamp falls back to defaultTimestamp, which is inherited from ScopedAction.
        long jLongValue = timestamp == null ? this.defaultTimestamp : timestamp.longValue();
        AnalyticsService analytics = this.owner.analytics;
        // checkNotNull throws if the owner has no analytics service when the task runs.
        Intrinsics.checkNotNull(analytics);
        analytics.logEvent(this.origin, this.eventName, this.params, this.autoLogging, this.checkTiming, jLongValue);
    }
}
