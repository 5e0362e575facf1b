package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A KSerializer that hands every call on to a real kotlinx.serialization serializer. The names
 * that the decompiled serializers give the library's built-in serializers extend it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ForwardingSerializer implements KSerializer {
    private final KSerializer target;

    protected ForwardingSerializer(KSerializer target) {
        this.target = target;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return target.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return target.deserialize(decoder);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        target.serialize(encoder, value);
    }
}
