package app.core;

/**
 * Stands for protobuf-lite's UnknownFieldSetLite as the bundled protobuf copy has it (the served copy keeps
 * these private): immutable is the inverse of its isMutable flag, which makeImmutable sets; count() the fields it holds.
 */
public final class FieldSet {
    public boolean immutable;
    private int count;

    public int count() {
        return count;
    }
}
