package app.core;

/** Another name of CompositeEncoder (kotlinx.serialization.encoding.CompositeEncoder). */
public final class Gi extends CompositeEncoder {
    public Gi(kotlinx.serialization.encoding.CompositeEncoder out) {
        super(out);
    }
}
