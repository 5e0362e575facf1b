/*
 * Reports whether the source's ComponentState flags are enabled; the source must be a
 * ComponentState.
 */
package app.core;

public final class StateFlagProvider implements FlagSource {
    public final StateOwner source;

    public StateFlagProvider(StateOwner source) {
        this.source = source;
    }

    public final boolean isEnabled() {
        return ((ComponentState) source).flags.enabled;
    }
}
