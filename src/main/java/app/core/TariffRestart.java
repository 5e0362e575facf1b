/*
 * Holds the arguments the tariff card was last drawn with, so that invoke can draw it again with a
 * later composer.
 */
package app.core;

import cfd.trafanet.vpn.data.api.Tariff;

/** Recomposes VpnScreenComponents.tariffCard with the same arguments. */
public final class TariffRestart implements SuspendFunction2 {
    public final Tariff tariff;
    public final int discount;
    public final int changed;

    public TariffRestart(Tariff tariff, int discount, int changed) {
        this.tariff = tariff;
        this.discount = discount;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The second argument is ignored; the stored flags get their lowest bit set and go through
        // ChangedFlags.
        VpnScreenComponents.tariffCard(tariff, discount, (Composer) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }
}
