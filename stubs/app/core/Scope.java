package app.core;

/** Stands for kotlin.jvm.internal.Lambda (a lambda of the given arity). */
public abstract class Scope extends kotlin.jvm.internal.Lambda<Object> {
    public Scope(int arity) {
        super(arity);
    }
}
