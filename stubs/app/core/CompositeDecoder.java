/*
 * Offers only string, int, long, boolean, double and serializable element reads plus endStructure.
 * The library's CompositeDecoder also has byte, short, char, float and inline element reads,
 * decodeSequentially and decodeCollectionSize. The real decoder is private here, so callers of
 * this class cannot reach those.
 */
package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands for kotlinx.serialization.encoding.CompositeDecoder under the member names that the
 * decompiled serializers call: the real ones, R8's short ones and descriptive renamings. It hands
 * every call on to the real decoder. Fi, StructureDecoder, SerialInput, ElementDecoder and
 * StructureReader are other names of this class.
 */
public class CompositeDecoder {
    private final kotlinx.serialization.encoding.CompositeDecoder in;

    public CompositeDecoder(kotlinx.serialization.encoding.CompositeDecoder in) {
        this.in = in;
    }

    public final int decodeElementIndex(SerialDescriptor d) {
        return in.decodeElementIndex(d);
    }

    public final int s(SerialDescriptor d) {
        return decodeElementIndex(d);
    }

    public final int nextIndex(SerialDescriptor d) {
        return decodeElementIndex(d);
    }

    public final String decodeStringElement(SerialDescriptor d, int index) {
        return in.decodeStringElement(d, index);
    }

    public final String l(SerialDescriptor d, int index) {
        return decodeStringElement(d, index);
    }

    public final String readString(SerialDescriptor d, int index) {
        return decodeStringElement(d, index);
    }

    public final int decodeIntElement(SerialDescriptor d, int index) {
        return in.decodeIntElement(d, index);
    }

    public final int n(SerialDescriptor d, int index) {
        return decodeIntElement(d, index);
    }

    public final int readInt(SerialDescriptor d, int index) {
        return decodeIntElement(d, index);
    }

    public final long decodeLongElement(SerialDescriptor d, int index) {
        return in.decodeLongElement(d, index);
    }

    public final boolean decodeBooleanElement(SerialDescriptor d, int index) {
        return in.decodeBooleanElement(d, index);
    }

    public final boolean f(SerialDescriptor d, int index) {
        return decodeBooleanElement(d, index);
    }

    public final boolean readBoolean(SerialDescriptor d, int index) {
        return decodeBooleanElement(d, index);
    }

    public final double decodeDoubleElement(SerialDescriptor d, int index) {
        return in.decodeDoubleElement(d, index);
    }

    public final double g(SerialDescriptor d, int index) {
        return decodeDoubleElement(d, index);
    }

    @SuppressWarnings("unchecked")
    public final Object decodeNullableSerializableElement(SerialDescriptor d, int index, DeserializationStrategy s, Object previous) {
        return in.decodeNullableSerializableElement(d, index, s, previous);
    }

    public final Object c(SerialDescriptor d, int index, DeserializationStrategy s, Object previous) {
        return decodeNullableSerializableElement(d, index, s, previous);
    }

    public final Object decodeNullableElement(SerialDescriptor d, int index, DeserializationStrategy s, Object previous) {
        return decodeNullableSerializableElement(d, index, s, previous);
    }

    public final Object readNullable(SerialDescriptor d, int index, DeserializationStrategy s, Object previous) {
        return decodeNullableSerializableElement(d, index, s, previous);
    }

    @SuppressWarnings("unchecked")
    public final Object decodeSerializableElement(SerialDescriptor d, int index, DeserializationStrategy s, Object previous) {
        return in.decodeSerializableElement(d, index, s, previous);
    }

    public final Object i(SerialDescriptor d, int index, DeserializationStrategy s, Object previous) {
        return decodeSerializableElement(d, index, s, previous);
    }

    public final Object decodeElement(SerialDescriptor d, int index, DeserializationStrategy s, Object previous) {
        return decodeSerializableElement(d, index, s, previous);
    }

    public final void endStructure(SerialDescriptor d) {
        in.endStructure(d);
    }

    public final void b(SerialDescriptor d) {
        endStructure(d);
    }

    public final void end(SerialDescriptor d) {
        endStructure(d);
    }
}
