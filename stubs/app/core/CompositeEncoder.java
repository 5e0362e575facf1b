/*
 * Offers only string, int, long, boolean, double and serializable element writes plus endStructure
 * and shouldEncodeElementDefault. The library's CompositeEncoder also has byte, short, char, float
 * and inline element writes, which callers of this class cannot reach.
 */
package app.core;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands for kotlinx.serialization.encoding.CompositeEncoder under the member names that the
 * decompiled serializers call: the real ones, R8's short ones (e and writeInt take the index and
 * value before the descriptor) and descriptive renamings. It hands every call on to the real
 * encoder. Gi, StructureEncoder, SerialOutput, ElementEncoder and StructureWriter are other names
 * of this class.
 */
public class CompositeEncoder {
    private final kotlinx.serialization.encoding.CompositeEncoder out;

    public CompositeEncoder(kotlinx.serialization.encoding.CompositeEncoder out) {
        this.out = out;
    }

    public final boolean shouldEncodeElementDefault(SerialDescriptor d, int index) {
        return out.shouldEncodeElementDefault(d, index);
    }

    /** The decompiled callers ask once per class, not per element, so the first element stands. */
    public final boolean shouldEncodeElementDefault(SerialDescriptor d) {
        return out.shouldEncodeElementDefault(d, 0);
    }

    public final boolean w(SerialDescriptor d) {
        return shouldEncodeElementDefault(d);
    }

    public final boolean encodesDefaults(SerialDescriptor d) {
        return shouldEncodeElementDefault(d);
    }

    public final boolean shouldWriteDefaults(SerialDescriptor d) {
        return shouldEncodeElementDefault(d);
    }

    public final void encodeStringElement(SerialDescriptor d, int index, String value) {
        out.encodeStringElement(d, index, value);
    }

    public final void A(SerialDescriptor d, int index, String value) {
        encodeStringElement(d, index, value);
    }

    public final void writeString(SerialDescriptor d, int index, String value) {
        encodeStringElement(d, index, value);
    }

    public final void encodeIntElement(SerialDescriptor d, int index, int value) {
        out.encodeIntElement(d, index, value);
    }

    /**
     * The library's encodeIntElement has no overload with this order. This one takes the index and
     * value before the descriptor and puts them back in the library's order for the real call.
     */
    public final void encodeIntElement(int index, int value, SerialDescriptor d) {
        encodeIntElement(d, index, value);
    }

    public final void e(int index, int value, SerialDescriptor d) {
        encodeIntElement(d, index, value);
    }

    public final void writeInt(int index, int value, SerialDescriptor d) {
        encodeIntElement(d, index, value);
    }

    public final void encodeLongElement(SerialDescriptor d, int index, long value) {
        out.encodeLongElement(d, index, value);
    }

    public final void encodeBooleanElement(SerialDescriptor d, int index, boolean value) {
        out.encodeBooleanElement(d, index, value);
    }

    public final void x(SerialDescriptor d, int index, boolean value) {
        encodeBooleanElement(d, index, value);
    }

    public final void writeBoolean(SerialDescriptor d, int index, boolean value) {
        encodeBooleanElement(d, index, value);
    }

    public final void encodeDoubleElement(SerialDescriptor d, int index, double value) {
        out.encodeDoubleElement(d, index, value);
    }

    public final void k(SerialDescriptor d, int index, double value) {
        encodeDoubleElement(d, index, value);
    }

    @SuppressWarnings("unchecked")
    public final void encodeNullableSerializableElement(SerialDescriptor d, int index, SerializationStrategy s, Object value) {
        out.encodeNullableSerializableElement(d, index, s, value);
    }

    public final void B(SerialDescriptor d, int index, SerializationStrategy s, Object value) {
        encodeNullableSerializableElement(d, index, s, value);
    }

    public final void writeNullable(SerialDescriptor d, int index, SerializationStrategy s, Object value) {
        encodeNullableSerializableElement(d, index, s, value);
    }

    public final void encodeNullableElement(SerialDescriptor d, int index, SerializationStrategy s, Object value) {
        encodeNullableSerializableElement(d, index, s, value);
    }

    @SuppressWarnings("unchecked")
    public final void encodeSerializableElement(SerialDescriptor d, int index, SerializationStrategy s, Object value) {
        out.encodeSerializableElement(d, index, s, value);
    }

    public final void q(SerialDescriptor d, int index, SerializationStrategy s, Object value) {
        encodeSerializableElement(d, index, s, value);
    }

    public final void encodeElement(SerialDescriptor d, int index, SerializationStrategy s, Object value) {
        encodeSerializableElement(d, index, s, value);
    }

    public final void endStructure(SerialDescriptor d) {
        out.endStructure(d);
    }

    public final void b(SerialDescriptor d) {
        endStructure(d);
    }

    public final void end(SerialDescriptor d) {
        endStructure(d);
    }
}
