package app.core;

import kotlinx.serialization.KSerializer;

/** Another name of PluginHelperInterfacesKt. */
public final class SerializerDefaults extends PluginHelperInterfacesKt {
    public static final KSerializer[] EMPTY_TYPE_SERIALIZERS = EMPTY_SERIALIZER_ARRAY;
}
