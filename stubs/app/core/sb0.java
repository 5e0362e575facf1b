package app.core;

/** Stands for kotlin.Unit under R8's name (see Unit2): a is the instance. */
public final class sb0 extends Unit2 {
    public static final sb0 a = new sb0();

    sb0() {}
}
