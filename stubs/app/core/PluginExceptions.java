package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Another name of PluginExceptionsKt (throwMissingFieldException). */
public final class PluginExceptions extends PluginExceptionsKt {
    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
