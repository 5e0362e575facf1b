package app.core;

import kotlin.jvm.internal.ReflectionFactory;

/** Stands for kotlin.jvm.internal.Reflection's factory (private to it), which a delegated property's reference reads. */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();
}
