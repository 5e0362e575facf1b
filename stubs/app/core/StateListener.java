package app.core;

/** Stands for kotlin.Function, the type every function type shares (Action, ObjectFunction, …). */
public interface StateListener<R> extends kotlin.Function<R> {
}
