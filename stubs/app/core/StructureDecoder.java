package app.core;

/** Another name of CompositeDecoder (kotlinx.serialization.encoding.CompositeDecoder). */
public final class StructureDecoder extends CompositeDecoder {
    public StructureDecoder(kotlinx.serialization.encoding.CompositeDecoder in) {
        super(in);
    }
}
