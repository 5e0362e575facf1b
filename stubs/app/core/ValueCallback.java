package app.core;

/** Stands for kotlin.jvm.functions.Function1 under another name of the files (a callback with a value). */
public interface ValueCallback extends kotlin.jvm.functions.Function1 {
}
