package app.core;

/** Stands for kotlinx.serialization.internal.LongSerializer; hands on to it. */
public class LongSerializer extends ForwardingSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();

    protected LongSerializer() {
        super(kotlinx.serialization.internal.LongSerializer.INSTANCE);
    }
}
