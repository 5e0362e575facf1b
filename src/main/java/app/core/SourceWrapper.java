/*
 * A Source that only holds the EmptyMarker it was given.
 */
package app.core;

public final class SourceWrapper implements Source {

    public final EmptyMarker source;

    public SourceWrapper(EmptyMarker source) {
        this.source = source;
    }
}
