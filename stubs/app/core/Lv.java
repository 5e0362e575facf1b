package app.core;

/** Stands for kotlin.jvm.functions.Function2 under R8's name (see SuspendFunction2). */
public interface Lv extends SuspendFunction2 {
}
