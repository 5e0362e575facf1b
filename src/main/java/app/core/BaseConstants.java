/*
 * Holds a zero constant; initialising this class also forces LookupTables to initialise.
 */
package app.core;

public abstract class BaseConstants {

    public static final int ZERO;

    static {
        ZERO = 0;
        int[] table = LookupTables.table;
    }
}
