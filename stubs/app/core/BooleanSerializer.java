package app.core;

/** Stands for kotlinx.serialization.internal.BooleanSerializer; hands on to it. */
public class BooleanSerializer extends ForwardingSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    protected BooleanSerializer() {
        super(kotlinx.serialization.internal.BooleanSerializer.INSTANCE);
    }
}
