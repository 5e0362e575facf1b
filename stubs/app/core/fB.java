package app.core;

/** Stands for kotlinx.serialization.internal.IntSerializer (R8's name); hands on to it. */
public class fB extends ForwardingSerializer {
    public static final fB a = new fB();

    protected fB() {
        super(kotlinx.serialization.internal.IntSerializer.INSTANCE);
    }
}
