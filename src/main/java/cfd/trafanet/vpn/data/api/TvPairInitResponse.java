/*
 * Holds the three strings returned when pairing starts (code, expiresAt and tvJwt), all of them
 * required, and converts them through the nested $serializer singleton. Decoding collects each
 * string by element index and sets bits 1, 2 and 4 as they arrive. It then passes the values with
 * the mask to the constructor, which refuses to build the object unless all three bits are set.
 * writeSelf$app_debug writes all three strings with no default checks, because none of them has a
 * default. The constructor takes the mask as its third argument, between expiresAt and tvJwt, and
 * deserialize follows that order.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.ElementDecoder;
import app.core.ElementEncoder;
import app.core.StringFormatter;
import app.core.MissingFields;
import app.core.SerializerArrays;
import app.core.RuntimeMarker;
import app.core.GeneratedClassSerializer;
import app.core.StringSerializer;
import app.core.HashMixer;
import app.core.GeneratedDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownElementException;

public final class TvPairInitResponse {

    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    private final String code;
    private final String expiresAt;
    private final String tvJwt;

    // seenMask has bit n set for every field n present in the decoded input; all three are required
    public TvPairInitResponse(String code, String expiresAt, int seenMask, String tvJwt) {
        // 7 is bits 0, 1 and 2 together. Example: code and tvJwt present without expiresAt give 1
        // | 4 = 5, and 5 & 7 = 5 is not 7, so the missing-field error is raised.
        if (7 != (seenMask & 7)) {
            MissingFields.raise(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            // This line is reached only if raise returns; throwing null then ends construction
            // with a NullPointerException.
            throw null;
        }
        this.code = code;
        this.expiresAt = expiresAt;
        this.tvJwt = tvJwt;
    }

    public static final void writeSelf$app_debug(TvPairInitResponse response, ElementEncoder output,
            SerialDescriptor descriptor) {
        // Every field is written unconditionally, in descriptor order 0, 1, 2.
        output.encodeStringElement(descriptor, 0, response.code);
        output.encodeStringElement(descriptor, 1, response.expiresAt);
        output.encodeStringElement(descriptor, 2, response.tvJwt);
    }

    public final String getCode() {
        return code;
    }

    public final String getTvJwt() {
        return tvJwt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvPairInitResponse)) {
            return false;
        }
        TvPairInitResponse response = (TvPairInitResponse) o;
        if (!Intrinsics.areEqual(code, response.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(expiresAt, response.expiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(tvJwt, response.tvJwt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // code.hashCode() and tvJwt.hashCode() are called directly, so the method relies on both
        // being non-null. expiresAt is handed to HashMixer.mix together with the running value and
        // the multiplier 31, and tvJwt's hash is added to what mix returns.
        int result = HashMixer.mix(code.hashCode() * 31, 31, expiresAt);
        return tvJwt.hashCode() + result;
    }

    @Override
    public final String toString() {
        String code = this.code;
        String expiresAt = this.expiresAt;
        String tvJwt = this.tvJwt;
        return StringFormatter.appendAndBuild(
                StringFormatter.builderOf("TvPairInitResponse(code=", code, ", expiresAt=", expiresAt, ", tvJwt="),
                tvJwt, ")");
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
                    "cfd.trafanet.vpn.data.api.TvPairInitResponse", serializer, 3);
            // All three elements are flagged false, matching the constructor's required mask of 7.
            classDescriptor.addElement("code", false);
            classDescriptor.addElement("expiresAt", false);
            classDescriptor.addElement("tvJwt", false);
            descriptor = classDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One string serializer per element, in index order; none is wrapped as nullable
            // because every field is required.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final TvPairInitResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor classDescriptor = descriptor;
            ElementDecoder input = new ElementDecoder(decoder.beginStructure(classDescriptor));
            boolean reading = true;
            int seenMask = 0;
            String code = null;
            String expiresAt = null;
            String tvJwt = null;

            while (reading) {
                int index = input.decodeElementIndex(classDescriptor);
                // -1 ends the loop; any index other than 0, 1 or 2 throws UnknownElementException.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownElementException(index);
                            }

                            // A repeated key simply overwrites the earlier string, because
                            // decodeStringElement takes no previous value; its bit is already set.
                            tvJwt = input.decodeStringElement(classDescriptor, 2);
                            seenMask |= 4;
                        } else {
                            expiresAt = input.decodeStringElement(classDescriptor, 1);
                            seenMask |= 2;
                        }
                    } else {
                        code = input.decodeStringElement(classDescriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = false;
                }
            }

            input.endStructure(classDescriptor);
            // The mask sits third, matching the constructor's parameter order.
            return new TvPairInitResponse(code, expiresAt, seenMask, tvJwt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        public final void serialize(Encoder encoder, TvPairInitResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor classDescriptor = descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(classDescriptor));
            TvPairInitResponse.writeSelf$app_debug(value, output, classDescriptor);
            output.endStructure(classDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (TvPairInitResponse) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return TvPairInitResponse.$serializer.INSTANCE;
        }
    }
}
