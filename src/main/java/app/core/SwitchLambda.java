/*
 * Restart callback that re-invokes one of four composables with the stored payload and enabled
 * flag, chosen by kind.
 */
package app.core;

public final class SwitchLambda implements SuspendFunction2 {
    /**
     * 0 selects LabelComposables.label, 1 drawThemeSwitchButton, 2 RatingBar, and any other value
     * ToggleComposables.toggle. The payload must have the type that composable takes, or invoke
     * throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final boolean enabled;
    public final int bits;

    /**
     * Always sets kind 0, so the payload string is passed to label.
     */
    public SwitchLambda(int bits, String payload, boolean enabled) {
        this.kind = 0;
        this.payload = payload;
        this.enabled = enabled;
        this.bits = bits;
    }

    /**
     * The caller chooses kind, and the listener is cast to the type matching that kind only when
     * invoke runs.
     */
    public SwitchLambda(boolean enabled, StateListener listener, int bits, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.payload = listener;
        this.bits = bits;
    }

    @Override // app.core.SuspendFunction2
    public final Object invoke(Object composer, Object changed) {
        UnitValue result;
        int updatedFlags = this.kind;
        Composer composerImpl = (Composer) composer;
        Integer counter = (Integer) changed;
        switch (updatedFlags) {
            case 0 -> {
                counter.getClass();
                updatedFlags = ChangedFlags.updateChangedFlags(this.bits | 1);
                LabelComposables.label((String) this.payload, this.enabled, composerImpl, updatedFlags);
                result = UnitValue.INSTANCE;
            }
            case 1 -> {
                counter.intValue();
                updatedFlags = ChangedFlags.updateChangedFlags(this.bits | 1);
                VpnScreensKt.drawThemeSwitchButton(this.enabled, (Action) this.payload, composerImpl, updatedFlags);
                result = UnitValue.INSTANCE;
            }
            case 2 -> {
                counter.intValue();
                updatedFlags = ChangedFlags.updateChangedFlags(this.bits | 1);
                SupportScreens2.RatingBar(this.enabled, (ObjectFunction) this.payload, composerImpl, updatedFlags);
                result = UnitValue.INSTANCE;
            }
            default -> {
                counter.getClass();
                updatedFlags = ChangedFlags.updateChangedFlags(this.bits | 1);
                ActionPayload actionPayload = (ActionPayload) this.payload;
                ToggleComposables.toggle(this.enabled, actionPayload, composerImpl, updatedFlags);
                result = UnitValue.INSTANCE;
            }
        }
        // Every branch returns UnitValue.INSTANCE.
        return result;
    }
}
