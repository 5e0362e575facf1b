package app.core;

/** Another name of Intrinsics (kotlin.jvm.internal.Intrinsics). */
public final class Checks extends Intrinsics {
}
