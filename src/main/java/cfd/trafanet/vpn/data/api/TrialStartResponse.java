/*
 * Carries the result of a trial request: a required state string and five optional fields
 * (expiresAt, subUrl, serviceId, userServiceId, error) that default to null. The nested
 * $serializer singleton reads elements by index into locals, sets one bit per element seen and
 * passes everything to the mask-taking constructor. That constructor fails unless bit 0 is set and
 * nulls each optional field whose bit is clear. writeSelf$app_debug writes state unconditionally
 * and each optional field only when it is non-null or the encoder asks for defaults. Bit n,
 * descriptor element n and writer index n all refer to the same field.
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
import app.core.IntValueSerializer;
import app.core.StringSerializer;
import app.core.GeneratedDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownElementException;

public final class TrialStartResponse {

    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    private final String state;
    private final String expiresAt;
    private final String subUrl;
    private final Integer serviceId;
    private final Integer userServiceId;
    private final String error;

    // seenMask has bit n set for every field n present in the decoded input
    public TrialStartResponse(int seenMask, String state, String expiresAt, String subUrl, Integer serviceId,
            Integer userServiceId, String error) {
        // Example: input with only state and error gives seenMask 1 | 32 = 33. Because 33 & 1 = 1
        // the check passes, and 33 & 2, 4, 8 and 16 are all 0, so expiresAt, subUrl, serviceId and
        // userServiceId become null while error keeps its value.
        if (1 != (seenMask & 1)) {
            MissingFields.raise(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            // If raise returns, throwing null still aborts construction with a
            // NullPointerException.
            throw null;
        }
        this.state = state;
        // The decode locals also start at null, so for decoded input an absent key and an explicit
        // null give the same object; the check only changes the result for direct callers that
        // pass a value with a clear bit.
        if ((seenMask & 2) == 0) {
            this.expiresAt = null;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((seenMask & 4) == 0) {
            this.subUrl = null;
        } else {
            this.subUrl = subUrl;
        }
        if ((seenMask & 8) == 0) {
            this.serviceId = null;
        } else {
            this.serviceId = serviceId;
        }
        if ((seenMask & 0x10) == 0) {
            this.userServiceId = null;
        } else {
            this.userServiceId = userServiceId;
        }
        if ((seenMask & 0x20) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    public static final void writeSelf$app_debug(TrialStartResponse response, ElementEncoder output,
            SerialDescriptor descriptor) {
        // state has no default, so it is written first with no condition, as a plain string
        // element rather than a nullable one.
        output.encodeStringElement(descriptor, 0, response.state);
        // A null field equals its default, so it is omitted unless encodesDefaults is true; in
        // that case an explicit null is written through encodeNullableElement.
        if (output.encodesDefaults(descriptor) || response.expiresAt != null) {
            output.encodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, response.expiresAt);
        }
        if (output.encodesDefaults(descriptor) || response.subUrl != null) {
            output.encodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, response.subUrl);
        }
        if (output.encodesDefaults(descriptor) || response.serviceId != null) {
            output.encodeNullableElement(descriptor, 3, IntValueSerializer.INSTANCE, response.serviceId);
        }
        if (output.encodesDefaults(descriptor) || response.userServiceId != null) {
            output.encodeNullableElement(descriptor, 4, IntValueSerializer.INSTANCE, response.userServiceId);
        }
        if (output.encodesDefaults(descriptor) || response.error != null) {
            output.encodeNullableElement(descriptor, 5, StringSerializer.INSTANCE, response.error);
        }
    }

    public final String getError() {
        return error;
    }

    public final String getExpiresAt() {
        return expiresAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrialStartResponse)) {
            return false;
        }
        TrialStartResponse response = (TrialStartResponse) o;
        if (!Intrinsics.areEqual(state, response.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(expiresAt, response.expiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(subUrl, response.subUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceId, response.serviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(userServiceId, response.userServiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, response.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order state, expiresAt, subUrl, serviceId, userServiceId,
        // error, multiplying by 31 between each and counting null as 0. state.hashCode() is called
        // directly, so state must be non-null. Example: a state hash of 2 with every other field
        // null gives 2 * 31^5 = 57,258,302.
        int result = state.hashCode() * 31;
        String expiresAt = this.expiresAt;
        result = (result + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31;
        String subUrl = this.subUrl;
        result = (result + (subUrl == null ? 0 : subUrl.hashCode())) * 31;
        Integer serviceId = this.serviceId;
        result = (result + (serviceId == null ? 0 : serviceId.hashCode())) * 31;
        Integer userServiceId = this.userServiceId;
        result = (result + (userServiceId == null ? 0 : userServiceId.hashCode())) * 31;
        String error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String state = this.state;
        String expiresAt = this.expiresAt;
        String subUrl = this.subUrl;
        Integer serviceId = this.serviceId;
        Integer userServiceId = this.userServiceId;
        String error = this.error;
        return StringFormatter.builderOf("TrialStartResponse(state=", state, ", expiresAt=", expiresAt, ", subUrl=")
                .append(subUrl).append(", serviceId=").append(serviceId).append(", userServiceId=")
                .append(userServiceId).append(", error=").append(error).append(")").toString();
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
                    "cfd.trafanet.vpn.data.api.TrialStartResponse", serializer, 6);
            // Only state is flagged false (required), matching the single bit that the constructor
            // tests; the other five are optional.
            classDescriptor.addElement("state", false);
            classDescriptor.addElement("expiresAt", true);
            classDescriptor.addElement("subUrl", true);
            classDescriptor.addElement("serviceId", true);
            classDescriptor.addElement("userServiceId", true);
            classDescriptor.addElement("error", true);
            descriptor = classDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The six entries follow element order: state uses the bare string serializer, and the
            // five optional fields are wrapped by SerializerWrappers.nullable, matching the decode
            // calls below.
            return new KSerializer[]{stringSerializer, SerializerWrappers.nullable(stringSerializer),
                    SerializerWrappers.nullable(stringSerializer), SerializerWrappers.nullable(IntValueSerializer.INSTANCE),
                    SerializerWrappers.nullable(IntValueSerializer.INSTANCE), SerializerWrappers.nullable(stringSerializer)};
        }

        @Override
        public final TrialStartResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor classDescriptor = descriptor;
            ElementDecoder input = new ElementDecoder(decoder.beginStructure(classDescriptor));
            boolean reading = true;
            int seenMask = 0;
            String state = null;
            String expiresAt = null;
            String subUrl = null;
            Integer serviceId = null;
            Integer userServiceId = null;
            String error = null;

            while (reading) {
                int index = input.decodeElementIndex(classDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // state is read with decodeStringElement rather than a nullable call, in
                        // line with its non-null use in hashCode.
                        state = input.decodeStringElement(classDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        // The current local is passed in as the previous value; on the first
                        // occurrence it is still null.
                        expiresAt = (String) input.decodeNullableElement(classDescriptor, 1, StringSerializer.INSTANCE,
                                expiresAt);
                        seenMask |= 2;
                        break;
                    case 2:
                        subUrl = (String) input.decodeNullableElement(classDescriptor, 2, StringSerializer.INSTANCE,
                                subUrl);
                        seenMask |= 4;
                        break;
                    case 3:
                        serviceId = (Integer) input.decodeNullableElement(classDescriptor, 3,
                                IntValueSerializer.INSTANCE, serviceId);
                        seenMask |= 8;
                        break;
                    case 4:
                        userServiceId = (Integer) input.decodeNullableElement(classDescriptor, 4,
                                IntValueSerializer.INSTANCE, userServiceId);
                        // 16 and 32 are the 0x10 and 0x20 that the constructor tests for
                        // userServiceId and error.
                        seenMask |= 16;
                        break;
                    case 5:
                        error = (String) input.decodeNullableElement(classDescriptor, 5, StringSerializer.INSTANCE,
                                error);
                        seenMask |= 32;
                        break;
                    default:
                        // An index above 5 aborts decoding instead of skipping the element.
                        throw new UnknownElementException(index);
                }
            }

            input.endStructure(classDescriptor);
            // Arguments follow the constructor signature, with seenMask first.
            return new TrialStartResponse(seenMask, state, expiresAt, subUrl, serviceId, userServiceId, error);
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
         * beginStructure, the field writes and endStructure must run in this order;
         * writeSelf$app_debug neither opens nor closes the structure itself.
         */
        public final void serialize(Encoder encoder, TrialStartResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor classDescriptor = descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(classDescriptor));
            TrialStartResponse.writeSelf$app_debug(value, output, classDescriptor);
            output.endStructure(classDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // This bridge serves callers that hold the serializer untyped; a value of another
            // class fails here with a ClassCastException.
            serialize(encoder, (TrialStartResponse) o);
        }
    }

    /** The form in which Kotlin callers ask for the serializer: TrialStartResponse.serializer(). */
    public static KSerializer<TrialStartResponse> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return TrialStartResponse.$serializer.INSTANCE;
        }
    }
}
