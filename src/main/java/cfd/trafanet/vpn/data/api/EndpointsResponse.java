/*
 * Carries a single optional token string. The nested serializer accepts only element 0, builds the
 * instance through the seen-constructor, and writes back through writeSelf inside a begin/end
 * structure pair. A missing token becomes null.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BuiltinSerializers;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.RuntimeMarker;
import app.core.SerializerArrays;
import app.core.StringSerializer;
import app.core.UnknownFieldException;

public final class EndpointsResponse {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    private final String token;

    // A null token is only written when the encoder asks for defaults
    public static final void writeSelf(EndpointsResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // A null token is left out unless defaults are requested, so an instance decoded from an
        // empty object encodes back to an empty object.
        if (output.shouldEncodeElementDefault(serialDesc) || self.token != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.token);
        }
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EndpointsResponse)) {
            return false;
        }
        // Equality and hashing depend only on the token, with null equal to null and hashing to 0.
        return Intrinsics.areEqual(this.token, ((EndpointsResponse) other).token);
    }

    @Override
    public final int hashCode() {
        if (this.token == null) {
            return 0;
        }
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "EndpointsResponse(token=" + this.token + ")";
    }

    // Bit 0 of seen tells whether the token was present
    public EndpointsResponse(int seen, String token) {
        // With seen 1 the token argument is kept; with 0 it is replaced by null whatever was
        // passed.
        if ((seen & 1) == 0) {
            this.token = null;
        } else {
            this.token = token;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.EndpointsResponse", INSTANCE, 1);
            // The flag true matches the null default that the seen-constructor applies when the
            // token is absent.
            generatedDescriptor.addElement("token", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final EndpointsResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = new CompositeDecoder(decoder.beginStructure(descriptor));
            String token = null;
            int seen = 0;
            // Returns on -1, building the instance only after the structure is closed; any index
            // other than 0 throws UnknownFieldException.
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    input.endStructure(descriptor);
                    return new EndpointsResponse(seen, token);
                }
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                token = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, token);
                // Assignment rather than OR is enough because there is only one bit to record.
                seen = 1;
            }
        }

        public final void serialize(Encoder encoder, EndpointsResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor));
            EndpointsResponse.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point for the interface; a value of another type fails the cast.
            serialize(encoder, (EndpointsResponse) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // One nullable string serializer at position 0, matching the single element.
            return new KSerializer[]{BuiltinSerializers.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerArrays.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
