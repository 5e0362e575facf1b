package app.core;

/** Stands for kotlinx.serialization.internal.DoubleSerializer (R8's name); hands on to it. */
public class To extends ForwardingSerializer {
    public static final To a = new To();

    protected To() {
        super(kotlinx.serialization.internal.DoubleSerializer.INSTANCE);
    }
}
