/*
 * Holds a decoded reply made of an `ok` flag and an optional `userServiceId`, together with the
 * kotlinx.serialization serializer that reads and writes it. When reading,
 * `$serializer.deserialize` walks the element indexes the decoder reports and records each field
 * it sees as a bit in `seen`. The `seen` constructor then puts defaults in place for any field
 * that did not arrive. When writing, `serialize` opens a structure and hands field output to
 * `write$Self`, which drops default values unless the format asks for them. `Companion` and the
 * static `serializer()` both hand out the single `$serializer` instance.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BooleanSerializer;
import app.core.BuiltinSerializers;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.IntSerializer;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.RuntimeMarker;
import app.core.SerializerDefaults;
import app.core.UnknownFieldException;

public final class WgSessionResponse {
    public static final int $stable = 0;
    /**
     * Gives Kotlin-style access to `serializer()`; it has no state of its own.
     */
    public static final WgSessionResponse.Companion Companion = new WgSessionResponse.Companion();
    private final boolean ok;
    private final Integer userServiceId;

    // Bits of seen mark which fields were decoded; missing ones fall back to their defaults.
    public WgSessionResponse(int seen, boolean ok, Integer userServiceId) {
        super();
        // Bit 0 of `seen` stands for `ok`. For example, `seen = 2` means only `userServiceId` was
        // read, so `ok` becomes `false` whatever value was passed in.
        this.ok = (seen & 1) == 0 ? false : ok;
        if ((seen & 2) == 0) {
            this.userServiceId = null;
        } else {
            this.userServiceId = userServiceId;
        }
    }

    /**
     * Element indexes 0 and 1 must follow the order given in the descriptor. A field that holds
     * its default (`false` or `null`) is left out unless `shouldEncodeElementDefault` returns
     * true, so an empty reply can encode to an empty structure.
     */
    public static final void write$Self(WgSessionResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc) || self.ok) {
            output.encodeBooleanElement(serialDesc, 0, self.ok);
        }

        if (output.shouldEncodeElementDefault(serialDesc) || self.userServiceId != null) {
            // A nullable element is used so that a `null` id can still be written out when
            // defaults are encoded.
            output.encodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, self.userServiceId);
        }

    }

    public final Integer getUserServiceId() {
        return this.userServiceId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WgSessionResponse)) {
            return false;
        } else {
            final WgSessionResponse that = (WgSessionResponse)other;
            if (this.ok != that.ok) {
                return false;
            } else if (!Intrinsics.areEqual(this.userServiceId, that.userServiceId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        int result = Boolean.hashCode(this.ok);
        // A `null` id adds 0. For example, `ok = false` with no id gives `Boolean.hashCode(false)
        // = 1237`, and `1237 * 31 + 0 = 38347`.
        result = result * 31 + (this.userServiceId == null ? 0 : this.userServiceId.hashCode());
        return result;
    }

    public final String toString() {
        return "WgSessionResponse(ok=" + this.ok + ", userServiceId=" + this.userServiceId + ")";
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final WgSessionResponse.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        static {
            WgSessionResponse.$serializer instance = new WgSessionResponse.$serializer();
            INSTANCE = instance;
            // The descriptor has two elements, and their names are the keys used in the encoded
            // form.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.WgSessionResponse", instance, 2);
            // The `true` flag marks the element as optional, which matches the default the `seen`
            // constructor fills in.
            serialDescriptor.addElement("ok", true);
            serialDescriptor.addElement("userServiceId", true);
            descriptor = serialDescriptor;
        }

        public final KSerializer[] childSerializers() {
            // The order of this array must match element indexes 0 and 1. The id serializer is
            // made nullable so that `null` is accepted.
            KSerializer userServiceIdSerializer = BuiltinSerializers.getNullable(IntSerializer.INSTANCE);
            return new KSerializer[]{BooleanSerializer.INSTANCE, userServiceIdSerializer};
        }

        public final WgSessionResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = new CompositeDecoder(decoder.beginStructure(descriptor));
            // These locals start at the defaults. If a field never appears, the constructor
            // ignores them anyway because its bit stays clear.
            Object userServiceId = null;
            boolean ok = false;
            boolean reading = true;
            int seen = 0;

            while(reading) {
                // Index -1 marks the end of the structure and stops the loop. Any index the
                // descriptor does not define throws `UnknownFieldException`.
                int index = composite.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        ok = composite.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The value read so far is passed in as the previous value for this
                        // element.
                        userServiceId = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, userServiceId);
                        // If the input holds only `ok`, `seen` ends as 1; if it holds both fields,
                        // `seen` ends as 3.
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed only after the loop has seen -1, and the object is built
            // afterwards.
            composite.endStructure(descriptor);
            return new WgSessionResponse(seen, ok, (Integer)userServiceId);
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, WgSessionResponse value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor));
            WgSessionResponse.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WgSessionResponse)value);
        }

        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so it needs no serializers for them.
            return SerializerDefaults.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /** The form in which Kotlin callers ask for the serializer: WgSessionResponse.serializer(). */
    public static KSerializer<WgSessionResponse> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return WgSessionResponse.$serializer.INSTANCE;
        }
    }
}
