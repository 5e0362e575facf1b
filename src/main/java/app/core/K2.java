package app.core;

import cfd.trafanet.vpn.data.api.Tariff;

import java.util.Comparator;

/** An order of R8's comparator group; the files use kind 11, tariffs by price, cheapest first. */
public final class K2 implements Comparator<Object> {
    public final int kind;

    public K2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Double.compare(((Tariff) first).getCost(), ((Tariff) second).getCost());
    }
}
