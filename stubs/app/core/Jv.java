package app.core;

/** Stands for kotlin.jvm.functions.Function1 under R8's name. */
public interface Jv extends kotlin.jvm.functions.Function1<Object, Object>, ObjectFunction {
}
