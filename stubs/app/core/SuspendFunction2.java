package app.core;

/** Stands for a suspend lambda's function type: kotlin.jvm.functions.Function2 (receiver, continuation). */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    /** invoke under another name of the files. */
    default Object submit(Object first, Object second) {
        return invoke(first, second);
    }
}
