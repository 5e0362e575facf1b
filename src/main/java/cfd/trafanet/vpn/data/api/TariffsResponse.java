/*
 * Holds a decoded response made of two lists, tariffs and addons, and converts it to and from a
 * structured format through the nested $serializer singleton. Decoding walks the element indices
 * that the decoder reports and records each one in a bit mask. It then hands the values and the
 * mask to the mask-taking constructor, which requires tariffs and substitutes EmptyList.INSTANCE
 * when addons was absent. Encoding goes through writeSelf$app_debug, which always writes tariffs
 * and skips addons when it equals that same empty default, unless the encoder asks for defaults.
 * Both directions share the $childSerializers array, whose order must match element indices 0 and
 * 1 in the descriptor.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.ElementDecoder;
import app.core.ElementEncoder;
import app.core.ElementListSerializer;
import app.core.MissingFields;
import app.core.SerializerArrays;
import app.core.RuntimeMarker;
import app.core.EmptyList;
import app.core.GeneratedClassSerializer;
import app.core.GeneratedDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownElementException;

public final class TariffsResponse {

    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    /**
     * Index 0 handles tariffs as a list of Tariff and index 1 handles addons as a list of
     * AddonPackage; reordering these entries would pair each field with the wrong element
     * serializer.
     */
    private static final KSerializer[] $childSerializers = {new ElementListSerializer(Tariff.$serializer.INSTANCE),
            new ElementListSerializer(AddonPackage.$serializer.INSTANCE)};
    private final List<Tariff> tariffs;
    private final List<AddonPackage> addons;

    // seenMask has bit n set for every field n present in the decoded input
    public TariffsResponse(int seenMask, List tariffs, List addons) {
        // Only bit 0 (tariffs) is required. Example: input carrying only addons gives seenMask 2,
        // and 2 & 1 = 0, so construction stops here; input with both fields gives 3 and passes.
        if (1 != (seenMask & 1)) {
            MissingFields.raise(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            // If raise returns, throwing null raises a NullPointerException, so the constructor
            // never finishes when tariffs was not seen.
            throw null;
        }
        this.tariffs = tariffs;
        // An absent addons key yields EmptyList.INSTANCE rather than null, and writeSelf$app_debug
        // compares against that same value to decide whether to omit the field.
        if ((seenMask & 2) == 0) {
            this.addons = EmptyList.INSTANCE;
        } else {
            this.addons = addons;
        }
    }

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    public static final void writeSelf$app_debug(TariffsResponse response, ElementEncoder output,
            SerialDescriptor descriptor) {
        KSerializer[] serializers = $childSerializers;
        output.encodeElement(descriptor, 0, serializers[0], response.tariffs);
        // Omitting addons when it equals the empty default keeps encoding symmetric with the
        // constructor: reading that output back restores EmptyList.INSTANCE, so the decoded object
        // equals the original.
        if (output.encodesDefaults(descriptor) || !Intrinsics.areEqual(response.addons, EmptyList.INSTANCE)) {
            output.encodeElement(descriptor, 1, serializers[1], response.addons);
        }
    }

    public final List<AddonPackage> getAddons() {
        return addons;
    }

    public final List<Tariff> getTariffs() {
        return tariffs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TariffsResponse)) {
            return false;
        }
        TariffsResponse response = (TariffsResponse) o;
        if (!Intrinsics.areEqual(tariffs, response.tariffs)) {
            return false;
        }
        if (!Intrinsics.areEqual(addons, response.addons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a tariffs hash of 3 and an addons hash of 5 give 3 * 31 + 5 = 98; int overflow
        // wraps silently.
        int result = tariffs.hashCode() * 31;
        return addons.hashCode() + result;
    }

    @Override
    public final String toString() {
        List tariffs = this.tariffs;
        List addons = this.addons;
        return "TariffsResponse(tariffs=" + tariffs + ", addons=" + addons + ")";
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedClassSerializer {
        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            GeneratedDescriptor classDescriptor = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.TariffsResponse",
                    serializer, 2);
            // The boolean flags an optional element; only tariffs is false, which matches the
            // constructor testing only bit 0.
            classDescriptor.addElement("tariffs", false);
            classDescriptor.addElement("addons", true);
            descriptor = classDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = TariffsResponse.getChildSerializers();
            // A fresh array is returned, so a caller that writes into it leaves the shared
            // $childSerializers untouched.
            return new KSerializer[]{serializers[0], serializers[1]};
        }

        @Override
        public final TariffsResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor classDescriptor = descriptor;
            ElementDecoder input = new ElementDecoder(decoder.beginStructure(classDescriptor));
            KSerializer[] serializers = TariffsResponse.getChildSerializers();
            List tariffs = null;
            boolean reading = true;
            int seenMask = 0;
            List addons = null;

            while (reading) {
                int index = input.decodeElementIndex(classDescriptor);
                // -1 ends the loop; a repeated index is decoded again with the earlier value
                // passed in, and its bit is simply set again.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than 0 or 1 fails the whole decode instead of being
                            // skipped.
                            throw new UnknownElementException(index);
                        }

                        addons = (List) input.decodeElement(classDescriptor, 1, serializers[1], addons);
                        seenMask |= 2;
                    } else {
                        tariffs = (List) input.decodeElement(classDescriptor, 0, serializers[0], tariffs);
                        seenMask |= 1;
                    }
                } else {
                    reading = false;
                }
            }

            // The structure is closed before construction, so a missing tariffs field is reported
            // only after the whole input has been read.
            input.endStructure(classDescriptor);
            return new TariffsResponse(seenMask, tariffs, addons);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        public final void serialize(Encoder encoder, TariffsResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor classDescriptor = descriptor;
            ElementEncoder output = new ElementEncoder(encoder.beginStructure(classDescriptor));
            TariffsResponse.writeSelf$app_debug(value, output, classDescriptor);
            output.endStructure(classDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (TariffsResponse) o);
        }
    }

    /** The form in which Kotlin callers ask for the serializer: TariffsResponse.serializer(). */
    public static KSerializer<TariffsResponse> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return TariffsResponse.$serializer.INSTANCE;
        }
    }
}
