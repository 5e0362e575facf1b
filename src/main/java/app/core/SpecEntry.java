/*
 * Holds a name, a version and an optional params map; the two-argument constructor leaves params
 * null, so readers must allow for that.
 */
package app.core;

import java.util.HashMap;

public final class SpecEntry {
    public final String name;
    public final int version;
    public HashMap params;

    public SpecEntry(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public SpecEntry(String name, HashMap params, int version) {
        this.name = name;
        this.params = params;
        this.version = version;
    }
}
