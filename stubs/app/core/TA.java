package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Another name of PluginExceptionsKt (throwMissingFieldException). */
public final class TA extends PluginExceptionsKt {
    public static void f(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
