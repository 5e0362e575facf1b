/*
 * Holds a list of endpoints together with a platform label and a long exp value, and converts it
 * to and from a serialized structure. Every field is optional. The nested $serializer's
 * deserialize loop records present fields as mask bits, and the mask constructor substitutes an
 * empty list, "all" and 0 for the rest. Encoding passes through serialize to writeSelf, which
 * leaves out fields equal to those defaults. The endpoints list goes through a list serializer
 * that wraps the Endpoint serializer, so each entry obeys Endpoint's rules for its required host
 * and its defaults.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.StructureDecoder;
import app.core.StructureEncoder;
import app.core.ListSerializer;
import app.core.SerializerArrays;
import app.core.RuntimeMarker;
import app.core.EmptyList;
import app.core.GeneratedSerializer;
import app.core.StringSerializer;
import app.core.HashHelper;
import app.core.GeneratedDescriptor;
import app.core.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownFieldException;

public final class BackendResolver$SignedPayload {

    public static final Companion Companion = new Companion();
    /**
     * Only slot 0 is read, by writeSelf, childSerializers and deserialize. The list needs a full
     * serializer, while platform and exp use dedicated string and long calls, so their slots are
     * null.
     */
    private static final KSerializer[] $childSerializers = {new ListSerializer(BackendResolver$Endpoint.$serializer.INSTANCE), null, null};

    private final List<BackendResolver$Endpoint> endpoints;

    private final String platform;
    private final long exp;

    // Bit n of mask is set when field n was present in the decoded input; all fields have defaults.
    public BackendResolver$SignedPayload(int mask, List list, String platform, long exp) {
        // An absent endpoints field becomes the shared empty list rather than null. Example: mask
        // 4 keeps only exp, giving an empty list and platform "all".
        this.endpoints = (mask & 1) == 0 ? EmptyList.INSTANCE : list;
        if ((mask & 2) == 0) {
            this.platform = "all";
        } else {
            this.platform = platform;
        }
        if ((mask & 4) == 0) {
            this.exp = 0L;
        } else {
            this.exp = exp;
        }
    }

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    // Writes the fields, skipping those equal to their defaults unless the format wants them.
    public static final void writeSelf(BackendResolver$SignedPayload payload, StructureEncoder encoder, SerialDescriptor serialDescriptor) {
        KSerializer[] serializers = $childSerializers;
        // The list is compared with equals against the shared empty list. All three defaults here
        // must stay identical to those in the mask constructor, or a skipped value would decode as
        // something else.
        if (encoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(payload.endpoints, EmptyList.INSTANCE)) {
            // The list serializer encodes each Endpoint through that class's own writeSelf rules.
            encoder.encodeSerializableElement(serialDescriptor, 0, serializers[0], payload.endpoints);
        }
        if (encoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(payload.platform, "all")) {
            encoder.encodeStringElement(serialDescriptor, 1, payload.platform);
        }
        if (encoder.shouldEncodeElementDefault(serialDescriptor) || payload.exp != 0) {
            encoder.encodeLongElement(serialDescriptor, 2, payload.exp);
        }
    }

    public final List getEndpoints() {
        return this.endpoints;
    }

    public final long getExp() {
        return this.exp;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackendResolver$SignedPayload)) {
            return false;
        }
        BackendResolver$SignedPayload payload = (BackendResolver$SignedPayload) other;
        // List equality compares entries in order, so two payloads match only when their endpoints
        // are equal and in the same sequence.
        if (!Intrinsics.areEqual(this.endpoints, payload.endpoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, payload.platform)) {
            return false;
        }
        return this.exp == payload.exp;
    }

    @Override
    public final int hashCode() {
        // Mixes the list's hash with platform using multiplier 31, then adds the hash of exp.
        // endpoints.hashCode() is called directly, so this relies on the list being non-null.
        return Long.hashCode(this.exp) + HashHelper.mixString(this.endpoints.hashCode() * 31, 31, this.platform);
    }

    @Override
    public final String toString() {
        List list = this.endpoints;
        String platform = this.platform;
        long exp = this.exp;
        StringBuilder sb = new StringBuilder();
        sb.append("SignedPayload(endpoints=");
        sb.append(list);
        sb.append(", platform=");
        sb.append(platform);
        sb.append(", exp=");
        sb.append(exp);
        sb.append(")");
        return sb.toString();
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // All three elements are marked optional, which matches the constructor having no
            // required-field check. The count 3 must equal the number of addElement calls.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.BackendResolver.SignedPayload", instance, 3);
            generatedDescriptor.addElement("endpoints", true);
            generatedDescriptor.addElement("platform", true);
            generatedDescriptor.addElement("exp", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // app.core.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Reuses the list serializer from the static array, so both paths share one instance.
            // The string and long serializers follow in index order.
            return new KSerializer[]{BackendResolver$SignedPayload.getChildSerializers()[0], StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final BackendResolver$SignedPayload deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            StructureDecoder composite = new StructureDecoder(decoder.beginStructure(serialDescriptor));
            // The bits in root follow the element indexes: 1 for endpoints, 2 for platform, 4 for
            // exp.
            KSerializer[] serializers = BackendResolver$SignedPayload.getChildSerializers();
            int root = 0;
            String platform = null;
            long exp = 0;
            boolean reading = true;
            List endpoints = null;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        // The list decoded so far, null on first sight, is passed back to the
                        // decoder as the old value. A repeated endpoints key is therefore resolved
                        // by the decoder's own handling.
                        endpoints = (List) composite.decodeSerializableElement(serialDescriptor, 0, serializers[0], endpoints);
                        root |= 1;
                    } else if (index == 1) {
                        platform = composite.decodeStringElement(serialDescriptor, 1);
                        root |= 2;
                    } else {
                        if (index != 2) {
                            // Indexes other than 0 to 2 raise UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        exp = composite.decodeLongElement(serialDescriptor, 2);
                        root |= 4;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: input holding only platform gives root 2, so endpoints becomes the empty
            // list and exp becomes 0.
            return new BackendResolver$SignedPayload(root, endpoints, platform, exp);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // app.core.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        public final void serialize(Encoder encoder, BackendResolver$SignedPayload value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Elements are written only while the structure is open, between beginStructure and
            // endStructure.
            StructureEncoder structureEncoder = new StructureEncoder(encoder.beginStructure(descriptor));
            BackendResolver$SignedPayload.writeSelf(value, structureEncoder, descriptor);
            structureEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface call. Any argument that is not a SignedPayload raises
            // ClassCastException.
            serialize(encoder, (BackendResolver$SignedPayload) value);
        }
    }

    /**
     * Static-style access to the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
