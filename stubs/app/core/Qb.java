package app.core;

/** Stands for kotlinx.serialization.internal.BooleanSerializer (R8's name); hands on to it. */
public class Qb extends ForwardingSerializer {
    public static final Qb a = new Qb();

    protected Qb() {
        super(kotlinx.serialization.internal.BooleanSerializer.INSTANCE);
    }
}
