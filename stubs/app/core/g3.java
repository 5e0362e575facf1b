package app.core;

/** Compose's AndroidCompositionLocals_androidKt under R8's name: b is LocalContext. */
public final class g3 {
    public static final T30 b = new T30(AndroidLocals.context, context -> context);
}
