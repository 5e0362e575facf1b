package app.core;

/** Stands for kotlin.jvm.functions.Function1 under the files' name; ObjectFunction is another of them. */
public interface ValueFunction extends kotlin.jvm.functions.Function1 {
}
