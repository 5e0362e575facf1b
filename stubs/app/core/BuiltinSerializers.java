package app.core;

import kotlinx.serialization.KSerializer;

/**
 * Stands for kotlinx.serialization.builtins.BuiltinSerializersKt (KSerializer.nullable); hands on
 * to it. BuiltinSerializersKt, SerializerExtensions, SerializerHelpers, SerializerUtils,
 * SerializerWrappers and Ps0 are other names of it.
 */
public class BuiltinSerializers {
    public static KSerializer getNullable(KSerializer serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }

    public static KSerializer nullable(KSerializer serializer) {
        return getNullable(serializer);
    }
}
