package app.core;

/** Stands for kotlin.jvm.functions.Function1 under R8's name (see ObjectFunction). */
public interface Jv extends ObjectFunction {
}
