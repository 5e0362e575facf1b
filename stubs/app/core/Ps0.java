package app.core;

import kotlinx.serialization.KSerializer;

/** R8's name of BuiltinSerializers (kotlinx.serialization.builtins.BuiltinSerializersKt); h is getNullable. */
public final class Ps0 extends BuiltinSerializers {
    public static KSerializer h(KSerializer serializer) {
        return getNullable(serializer);
    }
}
