package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands for kotlinx.serialization.internal.PluginExceptionsKt; hands on to
 * throwMissingFieldException(seen, goldenMask, descriptor). PluginExceptions, MissingFields,
 * SerializationErrors, SerialHelpers, FieldChecks, SerializationUtils and TA are other names of it.
 */
public class PluginExceptionsKt {
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
