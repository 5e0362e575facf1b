package app.core;

/** Another name of BuiltinSerializers (kotlinx.serialization.builtins.BuiltinSerializersKt). */
public final class BuiltinSerializersKt extends BuiltinSerializers {
}
