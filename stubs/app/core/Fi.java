package app.core;

/** Another name of CompositeDecoder (kotlinx.serialization.encoding.CompositeDecoder). */
public final class Fi extends CompositeDecoder {
    public Fi(kotlinx.serialization.encoding.CompositeDecoder in) {
        super(in);
    }
}
