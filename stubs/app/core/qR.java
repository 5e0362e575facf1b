package app.core;

/** Another name of PluginGeneratedSerialDescriptor. */
public final class qR extends PluginGeneratedSerialDescriptor {
    public qR(String serialName, kotlinx.serialization.internal.GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
