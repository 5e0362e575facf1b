/*
 * Base class receives the decoder.
 */
package app.core;

/** Another name of CompositeDecoder (kotlinx.serialization.encoding.CompositeDecoder). */
public final class ElementDecoder extends CompositeDecoder {
    public ElementDecoder(kotlinx.serialization.encoding.CompositeDecoder in) {
        super(in);
    }
}
