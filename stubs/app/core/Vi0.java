package app.core;

import kotlinx.serialization.KSerializer;

/** R8's name of PluginHelperInterfacesKt; a_2 is EMPTY_SERIALIZER_ARRAY. */
public final class Vi0 extends PluginHelperInterfacesKt {
    public static final KSerializer[] a_2 = EMPTY_SERIALIZER_ARRAY;
}
