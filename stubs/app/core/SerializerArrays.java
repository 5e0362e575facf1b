package app.core;

import kotlinx.serialization.KSerializer;

/** Another name of PluginHelperInterfacesKt. */
public final class SerializerArrays extends PluginHelperInterfacesKt {
    public static final KSerializer[] EMPTY = EMPTY_SERIALIZER_ARRAY;
}
