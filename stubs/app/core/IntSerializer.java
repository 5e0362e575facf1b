package app.core;

/** Stands for kotlinx.serialization.internal.IntSerializer; hands on to it. */
public class IntSerializer extends ForwardingSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();

    protected IntSerializer() {
        super(kotlinx.serialization.internal.IntSerializer.INSTANCE);
    }
}
