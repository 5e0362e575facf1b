/*
 * Wraps an int code for a keyboard type. Equality, the hash and the string form all come from that
 * code alone.
 */
package app.core;

public final class KeyboardType {
    public final int value;

    public KeyboardType(int value) {
        this.value = value;
    }

    public static final boolean isEqual(int i, int i1) {
        return i == i1;
    }

    /**
     * Maps codes 0 through 9 to fixed names, for example 3 to "Number" and 7 to "Password". Any
     * other value, negative ones included, gives "Invalid".
     */
    public static String keyboardTypeName(int _this) {
        return isEqual(_this, 0) ? "Unspecified"
                : isEqual(_this, 1) ? "Text"
                :  isEqual(_this, 2) ? "Ascii"
                :  isEqual(_this, 3) ? "Number"
                :  isEqual(_this, 4) ? "Phone"
                :  isEqual(_this, 5) ? "Uri"
                :  isEqual(_this, 6) ? "Email"
                :  isEqual(_this, 7) ? "Password"
                :  isEqual(_this, 8) ? "NumberPassword"
                :  isEqual(_this, 9) ? "Decimal"
                : "Invalid";
    }

    /**
     * Only another KeyboardType with the same code is equal. Null or any other type returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyboardType) {
            return value == ((KeyboardType) other).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    /**
     * The string form is the name, not the number, so new KeyboardType(6) prints as "Email".
     */
    @Override
    public final String toString() {
        return keyboardTypeName(value);
    }
}
