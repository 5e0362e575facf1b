package app.core;

/** Another name of BuiltinSerializers (kotlinx.serialization.builtins.BuiltinSerializersKt). */
public final class SerializerUtils extends BuiltinSerializers {
}
