package app.core;

import kotlinx.serialization.KSerializer;

/**
 * Stands for kotlinx.serialization.internal.PluginHelperInterfacesKt; hands on to its
 * EMPTY_SERIALIZER_ARRAY. PluginHelpers, SerializerArrays, SerializerDefaults and Vi0 are other
 * names of it.
 */
public class PluginHelperInterfacesKt {
    public static final KSerializer[] EMPTY_SERIALIZER_ARRAY = kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
}
