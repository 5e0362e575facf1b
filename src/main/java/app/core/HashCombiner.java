package app.core;

/**
 * R8's outline of the data-class hashCode step: the running hash plus the next field's hash,
 * times the multiplier (31). A null field adds 0. HashHelper, HashUtils, Hashing, HashCodes,
 * HashMixer and pD are other names of it.
 */
public class HashCombiner {
    public static int combine(int hash, int multiplier, Object field) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static int addBoolean(int hash, int multiplier, boolean field) {
        return (hash + Boolean.hashCode(field)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean field) {
        return addBoolean(hash, multiplier, field);
    }

    /** The int field comes first in this form. */
    public static int combineInt(int field, int hash, int multiplier) {
        return (hash + Integer.hashCode(field)) * multiplier;
    }

    /** A String field's step, in the order the combine form takes. */
    public static int mixString(int hash, int multiplier, String field) {
        return combine(hash, multiplier, field);
    }
}
