/*
 * Places a layout node's lookahead placeable using the best placement scope available, passing the
 * stored long value to PlacementScope.place.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PlacementLambda extends Scope implements Action {
    public final LayoutOwner scope;
    public final long constraints;
    public final LayoutHolder owner;

    public PlacementLambda(LayoutHolder layoutHolder, LayoutOwner layoutOwner, long j) {
        super(0);
        this.owner = layoutHolder;
        this.scope = layoutOwner;
        this.constraints = j;
    }

    @Override
    public final Object invoke() {
        LayoutHolder owner = this.owner;
        // When the node is looking ahead, the outer coordinator's own placement scope is used;
        // otherwise the scope comes from that coordinator's lookahead delegate. Either lookup can
        // come up null.
        boolean lookingAhead = AnimateBuilders.isLookingAhead(owner.node);
        PlacementScope placementScope = null;
        if (lookingAhead) {
            LookaheadDelegate lookaheadDelegate = owner.layoutNode().outerCoordinator;
            if (lookaheadDelegate != null) {
                placementScope = lookaheadDelegate.placementScope;
            }
        } else {
            NodeCoordinator coordinator = owner.layoutNode().outerCoordinator;
            if (coordinator != null) {
                LookaheadDelegate lookaheadDelegate2 = coordinator.getLookaheadDelegate();
                if (lookaheadDelegate2 != null) {
                    placementScope = lookaheadDelegate2.placementScope;
                }
            }
        }
        // When no scope is found, the owner view's placement scope is used instead, so placement
        // still happens.
        PlacementScope target = placementScope == null ? ((OwnerView) this.scope).getPlacementScope() : placementScope;
        LookaheadPlaceable placeable = owner.layoutNode().lookaheadPlaceable();
        // A missing lookahead placeable throws here instead of silently placing nothing.
        Intrinsics.checkNotNull(placeable);
        PlacementScope.place(target, placeable, this.constraints);
        return Unit2.INSTANCE;
    }
}
