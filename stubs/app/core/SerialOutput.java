package app.core;

/** Another name of CompositeEncoder (kotlinx.serialization.encoding.CompositeEncoder). */
public final class SerialOutput extends CompositeEncoder {
    public SerialOutput(kotlinx.serialization.encoding.CompositeEncoder out) {
        super(out);
    }
}
