package app.core;

/** Stands for kotlin.jvm.functions.Function1 (a function reference) under another R8 name (see Jv). */
public interface ZC extends Jv {
}
