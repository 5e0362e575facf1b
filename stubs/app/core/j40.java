package app.core;

/** Stands for kotlinx.serialization.internal.StringSerializer (R8's name; app.core.StringSerializer is its decompiled copy); hands on to it. */
public class j40 extends ForwardingSerializer {
    public static final j40 a = new j40();

    protected j40() {
        super(StringSerializer.INSTANCE);
    }
}
