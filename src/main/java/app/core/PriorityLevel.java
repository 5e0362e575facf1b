package app.core;

/**
 * Another class that R8 merged several into, like CoreHelper; kind tells which one an instance is.
 */
public final class PriorityLevel {
    public final int kind;

    public PriorityLevel(int i) {
        this.kind = i;
    }
}
