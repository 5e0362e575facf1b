package app.core;

/** Another name of CompositeEncoder (kotlinx.serialization.encoding.CompositeEncoder). */
public final class StructureEncoder extends CompositeEncoder {
    public StructureEncoder(kotlinx.serialization.encoding.CompositeEncoder out) {
        super(out);
    }
}
