package app.core;

/** Stands for kotlinx.serialization.internal.DoubleSerializer; hands on to it. */
public class DoubleSerializer extends ForwardingSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    protected DoubleSerializer() {
        super(kotlinx.serialization.internal.DoubleSerializer.INSTANCE);
    }
}
