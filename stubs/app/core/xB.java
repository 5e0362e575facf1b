package app.core;

/** R8's name of Intrinsics (kotlin.jvm.internal.Intrinsics). */
public final class xB extends Intrinsics {
}
