/*
 * Adds three more names for HashCombiner's steps; each returns the inherited result unchanged.
 */
package app.core;

/** Another name of HashCombiner. */
public final class HashHelper extends HashCombiner {
    public static int combineString(int hash, int multiplier, Object field) {
        return combine(hash, multiplier, field);
    }

    public static int mixString(int hash, int multiplier, Object field) {
        return combine(hash, multiplier, field);
    }

    /**
     * The int field comes first here, in combineInt's order.
     */
    public static int mixInt(int field, int hash, int multiplier) {
        return combineInt(field, hash, multiplier);
    }
}
