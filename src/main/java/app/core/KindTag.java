package app.core;

/**
 * Another class that R8 merged several into, like CoreHelper; kind tells which one an instance is.
 */
public final class KindTag {
    public final int kind;

    public KindTag(int i) {
        this.kind = i;
    }
}
