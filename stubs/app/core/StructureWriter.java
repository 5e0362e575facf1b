package app.core;

/** Another name of CompositeEncoder (kotlinx.serialization.encoding.CompositeEncoder). */
public final class StructureWriter extends CompositeEncoder {
    public StructureWriter(kotlinx.serialization.encoding.CompositeEncoder out) {
        super(out);
    }
}
