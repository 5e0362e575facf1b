/*
 * Holds one token string and converts it to and from a kotlinx.serialization structure with a
 * single required element named "token". deserialize reads the element into a local and a one-bit
 * mask, and the mask constructor refuses to build the object unless the token was present.
 * writeSelf always writes the token. The one-argument public constructor is how calling code
 * builds a request, and equals, hashCode and toString all work from the token alone.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.GeneratedDescriptor;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.RuntimeMarker;
import app.core.SerialInput;
import app.core.SerialOutput;
import app.core.SerializerDefaults;
import app.core.SerialHelpers;
import app.core.StringFormatter;
import app.core.StringSerializer;
import app.core.UnknownFieldException;

public final class RegisterTokenRequest {

    public static final Companion Companion = new Companion();

    private final String token;

    public static final int $stable = 0;

    /** The form in which Kotlin callers ask for the serializer: RegisterTokenRequest.serializer(). */
    public static KSerializer<RegisterTokenRequest> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;

        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // The single entry matches the descriptor's only element, index 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final RegisterTokenRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            SerialInput beginStructure = new SerialInput(decoder.beginStructure(descriptor));
            int seen = 0;
            // Stays null if the structure has no token element. seen then stays 0, and the
            // constructor's check stops construction before null could be stored.
            String token = null;
            int reading = 1;
            while (reading != 0) {
                int index = beginStructure.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        // The descriptor has only index 0, so any other index besides -1 names an
                        // unknown element.
                        throw new UnknownFieldException(index);
                    }
                    token = beginStructure.decodeStringElement(descriptor, 0);
                    seen = 1;
                } else {
                    reading = 0;
                }
            }
            beginStructure.endStructure(descriptor);
            return new RegisterTokenRequest(seen, token);
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RegisterTokenRequest self) {
            SerialDescriptor descriptor = $serializer.descriptor;
            SerialOutput output = new SerialOutput(encoder.beginStructure(descriptor));
            RegisterTokenRequest.writeSelf(self, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (RegisterTokenRequest) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerDefaults.EMPTY_TYPE_SERIALIZERS;
        }

        static {
            $stable = 8;
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.RegisterTokenRequest", INSTANCE, 1);
            // false marks the element required. This matches the unconditional write in writeSelf
            // and the mask check in the constructor.
            generatedDescriptor.addElement("token", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final void writeSelf(RegisterTokenRequest self, SerialOutput output, SerialDescriptor desc) {
        // Always written, with no default check, because the element has no default to fall back
        // on.
        output.encodeStringElement(desc, 0, self.token);
    }

    /**
     * The required mask is 1. Input without a token gives seen0 = 0, and 0 & 1 = 0, which is not
     * 1. That reaches throwMissingFields, and the throw null after it keeps the assignment below
     * from running.
     */
    public RegisterTokenRequest(int seen0, String token) {
        if (1 != (seen0 & 1)) {
            SerialHelpers.throwMissingFields(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
    }

    /**
     * Rejects a null token up front; hashCode depends on this when it calls token.hashCode()
     * without a check.
     */
    public RegisterTokenRequest(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterTokenRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.token, ((RegisterTokenRequest) other).token);
    }

    @Override
    public final int hashCode() {
        // Based only on the token, matching equals, which compares nothing else.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concatLabeled("RegisterTokenRequest(token=", this.token, ")");
    }
}
