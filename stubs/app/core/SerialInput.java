package app.core;

/** Another name of CompositeDecoder (kotlinx.serialization.encoding.CompositeDecoder). */
public final class SerialInput extends CompositeDecoder {
    public SerialInput(kotlinx.serialization.encoding.CompositeDecoder in) {
        super(in);
    }
}
