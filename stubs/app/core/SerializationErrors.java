package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Another name of PluginExceptionsKt (throwMissingFieldException). */
public final class SerializationErrors extends PluginExceptionsKt {
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
