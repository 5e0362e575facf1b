package app.core;

/** Stands for a composable lambda's type (kotlin.jvm.functions.Function2 of composer and flags) under R8's name. */
public interface Gh extends SuspendFunction2 {
}
