package app.core;

/** Stands for kotlin.jvm.functions.Function0 (a no-argument block). */
public interface Action<R> extends kotlin.jvm.functions.Function0<R>, StateListener<R> {
}
