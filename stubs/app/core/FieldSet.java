package app.core;

/**
 * Stands for protobuf-lite's UnknownFieldSetLite as the bundled protobuf copy has it (the served copy keeps
 * these private): immutable is its isMutable flag, which makeImmutable clears; count() the fields it holds.
 */
public final class FieldSet {
    public boolean immutable = true;
    private int count;

    public int count() {
        return count;
    }
}
