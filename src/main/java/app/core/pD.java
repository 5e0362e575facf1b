package app.core;

/** R8's name of HashCombiner: g is combine, d is combineInt. */
public final class pD extends HashCombiner {
    public static int g(int hash, int multiplier, Object field) {
        return combine(hash, multiplier, field);
    }

    public static int d(int field, int hash, int multiplier) {
        return combineInt(field, hash, multiplier);
    }
}
