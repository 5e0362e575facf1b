package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Another name of PluginExceptionsKt (throwMissingFieldException). */
public final class MissingFields extends PluginExceptionsKt {
    public static void raise(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
