package app.core;

/** Stands for kotlin.jvm.functions.Function0 under R8's name (see Action). */
public interface Hv extends Action<Object> {
}
