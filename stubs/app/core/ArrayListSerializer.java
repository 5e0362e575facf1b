package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Stands for kotlinx.serialization.internal.ArrayListSerializer, the serializer of a list of
 * elements; hands on to the one that ListSerializer(element) returns. ListSerializer,
 * ElementListSerializer and R8 are other names of it.
 */
public class ArrayListSerializer extends ForwardingSerializer {
    public ArrayListSerializer(KSerializer element) {
        super(BuiltinSerializersKt.ListSerializer(element));
    }
}
