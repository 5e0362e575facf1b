/*
 * Builds dependency values on demand: each instance does one fixed thing, chosen by its kind.
 */
package app.core;

import cfd.trafanet.vpn.vpn.SingBoxService;

public final class DependencyFactory implements Callback {
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 9 return Unit, 3 returns null, 4 to 8 return shared singletons, and 2 builds
        // a new call adapter. Kind 11 returns a kind-12 factory, which falls through to Unit.
        int kind = this.kind;
        if (kind == 0) {
            return Unit.INSTANCE;
        } else if (kind == 2) {
            return new CallAdapter(new DefaultCallAdapterFactory());
        } else if (kind == 1) {
            SingBoxService.Companion.getClass();
            ((MutableStateFlow) SingBoxService._wgBusy).setValue(null);
            return Unit.INSTANCE;
        } else if (kind == 9) {
            return Unit.INSTANCE;
        } else if (kind == 3) {
            return null;
        } else if (kind == 4) {
            return NullSentinels.INSTANCE;
        } else if (kind == 5) {
            return StateHolderA.INSTANCE;
        } else if (kind == 6) {
            return StateHolderB.INSTANCE;
        } else if (kind == 7) {
            return StateHolderC.INSTANCE;
        } else if (kind == 8) {
            return StateHolderD.INSTANCE;
        } else if (kind == 10) {
            // Kind 10 never produces a value, so any caller that reaches it gets this exception.
            throw new IllegalStateException("VpnController not bound");
        } else if (kind == 11) {
            return new DependencyFactory(12);
        }
        DefaultContext defaultContext = CoreDefaults.INSTANCE;
        return Unit.INSTANCE;
    }
}
