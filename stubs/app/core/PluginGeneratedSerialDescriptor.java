package app.core;

/**
 * Stands for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor, extending it with
 * R8's short name l for addElement. qR and GeneratedDescriptor are other names of it.
 */
public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor {
    public PluginGeneratedSerialDescriptor(String serialName, kotlinx.serialization.internal.GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void l(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
