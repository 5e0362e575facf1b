package app.core;

/** Another name of Intrinsics (kotlin.jvm.internal.Intrinsics). */
public final class RuntimeChecks extends Intrinsics {
}
