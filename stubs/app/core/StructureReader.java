package app.core;

/** Another name of CompositeDecoder (kotlinx.serialization.encoding.CompositeDecoder). */
public final class StructureReader extends CompositeDecoder {
    public StructureReader(kotlinx.serialization.encoding.CompositeDecoder in) {
        super(in);
    }
}
