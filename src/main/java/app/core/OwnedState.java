/*
 * Scoped action whose execute asks the owner's analytics service to reset analytics data with the
 * inherited timestamp, throwing if no service is set.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class OwnedState extends ScopedAction {
    public final OwnerScope owner;

    public OwnedState(OwnerScope owner) {
        super(owner, true);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        AnalyticsService service = owner.service;
        Intrinsics.checkNotNull(service);
        service.resetAnalyticsData(timestamp);
    }
}
