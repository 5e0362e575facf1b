/*
 * Base class receives the encoder.
 */
package app.core;

/** Another name of CompositeEncoder (kotlinx.serialization.encoding.CompositeEncoder). */
public final class ElementEncoder extends CompositeEncoder {
    public ElementEncoder(kotlinx.serialization.encoding.CompositeEncoder out) {
        super(out);
    }
}
