/*
 * Holds one reply text, the body, with an optional creation time string. The body is a required
 * element: decoding an object without it reaches throwMissingFieldException in the
 * seen-constructor, while a missing createdAt becomes null. getBody and getMessage both return the
 * body field. Encoding goes through writeSelf between beginStructure and endStructure, as
 * deserialization goes through the seen-constructor.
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
import app.core.SerializationUtils;
import app.core.SerializerArrays;
import app.core.StringSerializer;
import app.core.UnknownFieldException;

public final class FeedbackReply {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    private final String body;
    private final String createdAt;

    // The body is always written; a null createdAt only when the encoder asks for defaults
    public static final void writeSelf(FeedbackReply self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The body has no default, so it is written unconditionally.
        output.encodeStringElement(serialDesc, 0, self.body);
        if (output.shouldEncodeElementDefault(serialDesc) || self.createdAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.createdAt);
        }
    }

    public final String getBody() {
        return this.body;
    }

    /** The text under the name the feedback sheet reads it by. */
    public final String getMessage() {
        // Returns the same field as getBody, so both names stay in step.
        return this.body;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackReply)) {
            return false;
        }
        FeedbackReply feedbackReply = (FeedbackReply) other;
        // Both fields are compared null-aware through Intrinsics.areEqual, matching the fields
        // used in hashCode.
        if (!Intrinsics.areEqual(this.body, feedbackReply.body) || !Intrinsics.areEqual(this.createdAt, feedbackReply.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The body is dereferenced without a null check; the seen-constructor assigns it only
        // after the required bit is confirmed, and decoding fills it from decodeStringElement.
        int bodyHash = this.body.hashCode() * 31;
        int i = 0;
        if (this.createdAt != null) {
            i = this.createdAt.hashCode();
        }
        return bodyHash + i;
    }

    @Override
    public final String toString() {
        return "FeedbackReply(body=" + this.body + ", createdAt=" + this.createdAt + ")";
    }

    // Bit 0 of seen (the body) is required; bit 1 tells whether createdAt was present
    public FeedbackReply(int seen, String body, String createdAt) {
        // A clear bit 0 means the body never arrived, so throwMissingFieldException is called with
        // the mask and the required mask 1. Example: seen = 2 gives 2 & 1 = 0, so it throws and
        // the createdAt argument is never used.
        if (1 != (seen & 1)) {
            SerializationUtils.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Ends this path with a throw so the final body field is assigned on every path that
            // continues.
            throw null;
        }
        this.body = body;
        if ((seen & 2) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.FeedbackReply", INSTANCE, 2);
            // Passing false makes body required and true makes createdAt optional, matching the
            // checks in the seen-constructor.
            generatedDescriptor.addElement("body", false);
            generatedDescriptor.addElement("createdAt", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final FeedbackReply deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = new CompositeDecoder(decoder.beginStructure(descriptor));
            String body = null;
            String createdAt = null;
            int seen = 0;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    input.endStructure(descriptor);
                    return new FeedbackReply(seen, body, createdAt);
                }
                // Index 0 is read as a plain string and sets bit 1; index 1 goes through the
                // nullable serializer and sets bit 2; anything else throws.
                if (index == 0) {
                    body = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    createdAt = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, createdAt);
                    seen |= 2;
                }
            }
        }

        public final void serialize(Encoder encoder, FeedbackReply value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor));
            FeedbackReply.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point for the interface; a value of another type fails the cast.
            serialize(encoder, (FeedbackReply) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Positions follow element order: a plain string serializer for body, then a nullable
            // one for createdAt.
            return new KSerializer[]{stringSerializer, BuiltinSerializers.getNullable(stringSerializer)};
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
            // Returns the singleton that both encoding and decoding use.
            return $serializer.INSTANCE;
        }
    }
}
