/*
 * Holds one poll result of the pairing flow: a required status string plus optional phoneDeviceId
 * and error, both defaulting to null. The nested $serializer singleton reads elements by index,
 * records each in a bit mask and builds the object through the mask-taking constructor. That
 * constructor requires bit 0 and nulls any optional field whose bit is clear. writeSelf$app_debug
 * always writes status and writes each optional field only when it is non-null or the encoder
 * requests defaults. Indices 0, 1 and 2 map to status, phoneDeviceId and error in the descriptor,
 * the decode loop and the writer, and to mask bits 1, 2 and 4.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.ElementDecoder;
import app.core.ElementEncoder;
import app.core.StringFormatter;
import app.core.SerializerWrappers;
import app.core.MissingFields;
import app.core.SerializerArrays;
import app.core.RuntimeMarker;
import app.core.GeneratedClassSerializer;
import app.core.StringSerializer;
import app.core.GeneratedDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownElementException;

public final class TvPairPollResponse {

    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    private final String status;
    private final String phoneDeviceId;
    private final String error;

    // seenMask has bit n set for every field n present in the decoded input
    public TvPairPollResponse(String status, String phoneDeviceId, int seenMask, String error) {
        // Example: a reply with only status gives seenMask 1, which passes, and both optional
        // fields stay null. A reply with phoneDeviceId and error but no status gives 6, and 6 & 1
        // = 0 raises the missing-field error.
        if (1 != (seenMask & 1)) {
            MissingFields.raise(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            // If raise returns, throwing null still stops construction with a
            // NullPointerException.
            throw null;
        }
        this.status = status;
        // Clearing the field when its bit is 0 means an absent key and a decoded explicit null
        // produce the same object.
        if ((seenMask & 2) == 0) {
            this.phoneDeviceId = null;
        } else {
            this.phoneDeviceId = phoneDeviceId;
        }
        if ((seenMask & 4) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    public static final void writeSelf$app_debug(TvPairPollResponse response, ElementEncoder output,
            SerialDescriptor descriptor) {
        output.encodeStringElement(descriptor, 0, response.status);
        // Null is the default, so a null phoneDeviceId is left out unless encodesDefaults is true;
        // decoding that output restores null, so the round trip stays equal.
        if (output.encodesDefaults(descriptor) || response.phoneDeviceId != null) {
            output.encodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, response.phoneDeviceId);
        }
        if (output.encodesDefaults(descriptor) || response.error != null) {
            output.encodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, response.error);
        }
    }

    public final String getStatus() {
        return status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvPairPollResponse)) {
            return false;
        }
        TvPairPollResponse response = (TvPairPollResponse) o;
        if (!Intrinsics.areEqual(status, response.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneDeviceId, response.phoneDeviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, response.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // status.hashCode() is called directly, so status must be non-null. Example: a status hash
        // of 4 with both optional fields null gives 4 * 31 * 31 = 3844.
        int result = status.hashCode() * 31;
        String phoneDeviceId = this.phoneDeviceId;
        result = (result + (phoneDeviceId == null ? 0 : phoneDeviceId.hashCode())) * 31;
        String error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String status = this.status;
        String phoneDeviceId = this.phoneDeviceId;
        String error = this.error;
        return StringFormatter.appendAndBuild(
                StringFormatter.builderOf("TvPairPollResponse(status=", status, ", phoneDeviceId=", phoneDeviceId,
                        ", error="),
                error, ")");
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedClassSerializer {
        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            GeneratedDescriptor classDescriptor = new GeneratedDescriptor(
                    "cfd.trafanet.vpn.data.api.TvPairPollResponse", serializer, 3);
            // Only status is flagged false, matching the single required bit that the constructor
            // tests.
            classDescriptor.addElement("status", false);
            classDescriptor.addElement("phoneDeviceId", true);
            classDescriptor.addElement("error", true);
            descriptor = classDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries follow element order; the two optional fields wrap the string serializer
            // with SerializerWrappers.nullable, just as their decode calls use
            // decodeNullableElement.
            return new KSerializer[]{stringSerializer, SerializerWrappers.nullable(stringSerializer),
                    SerializerWrappers.nullable(stringSerializer)};
        }

        @Override
        public final TvPairPollResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor classDescriptor = descriptor;
            ElementDecoder input = new ElementDecoder(decoder.beginStructure(classDescriptor));
            boolean reading = true;
            int seenMask = 0;
            String status = null;
            String phoneDeviceId = null;
            String error = null;

            while (reading) {
                int index = input.decodeElementIndex(classDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // An index outside 0 to 2 fails the whole decode.
                                throw new UnknownElementException(index);
                            }

                            // The earlier value of error is passed in; a repeated key decodes
                            // again and sets bit 4 again.
                            error = (String) input.decodeNullableElement(classDescriptor, 2,
                                    StringSerializer.INSTANCE, error);
                            seenMask |= 4;
                        } else {
                            phoneDeviceId = (String) input.decodeNullableElement(classDescriptor, 1,
                                    StringSerializer.INSTANCE, phoneDeviceId);
                            seenMask |= 2;
                        }
                    } else {
                        // status goes through decodeStringElement, the non-null path, while the
                        // other two fields use decodeNullableElement.
                        status = input.decodeStringElement(classDescriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = false;
                }
            }

            input.endStructure(classDescriptor);
            // seenMask is third, matching the constructor's parameter order.
            return new TvPairPollResponse(status, phoneDeviceId, seenMask, error);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        /**
         * The encoder's structure is opened before writeSelf$app_debug and closed after it; the
         * writer does neither itself.
         */
        public final void serialize(Encoder encoder, TvPairPollResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor classDescriptor = descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(classDescriptor));
            TvPairPollResponse.writeSelf$app_debug(value, output, classDescriptor);
            output.endStructure(classDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (TvPairPollResponse) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return TvPairPollResponse.$serializer.INSTANCE;
        }
    }
}
