/*
 * Holds two nullable URL strings and a nullable integer id, all optional in the input, and
 * converts them to and from kotlinx.serialization formats. Decoding reads elements in any order,
 * records a bit per present element, and passes the mask to the constructor, which sets null for
 * every absent element. Encoding goes through writeSelf, which writes each element only when
 * non-null unless the format asks for defaults. Because nothing is required, an empty input object
 * produces an instance with all three fields null. getSubscriptionUrl returns the same value as
 * getSubUrl.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

import app.core.Xn;

public final class MobileSubUrl {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    /**
     * Fields are declared with singboxUrl first, but the serial indices put subUrl at 0 and
     * singboxUrl at 1. Index-based code must follow the descriptor order, not this field order.
     */
    private final String singboxUrl;
    private final String subUrl;
    private final Integer userServiceId;

    @Xn
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer anon = new $serializer();
            INSTANCE = anon;
            // All three elements are marked optional, so this type never raises a missing-field
            // error.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.MobileSubUrl", anon, 3);
            desc.addElement("subUrl", true);
            desc.addElement("singboxUrl", true);
            desc.addElement("userServiceId", true);
            descriptor = desc;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order subUrl, singboxUrl, userServiceId matches the descriptor indices 0 to 2,
            // and every slot is nullable because each field may hold null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final MobileSubUrl deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String subUrl = null;
            boolean reading = true;
            // Bits 1, 2 and 4 stand for subUrl, singboxUrl and userServiceId. Input with only
            // userServiceId ends with seen = 4.
            int seen = 0;
            String singboxUrl = null;
            Integer userServiceId = null;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        subUrl = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, subUrl);
                        seen |= 1;
                        break;
                    case 1:
                        singboxUrl = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, singboxUrl);
                        seen |= 2;
                        break;
                    case 2:
                        // A present but null userServiceId still sets bit 4, yet the constructor
                        // result is null either way.
                        userServiceId = (Integer) input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, userServiceId);
                        seen |= 4;
                        break;
                    default:
                        // Indices other than 0 to 2 abort decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Arguments follow element order, so subUrl comes before singboxUrl here, matching the
            // constructor's parameter list.
            return new MobileSubUrl(seen, subUrl, singboxUrl, userServiceId);
        }

        public final void serialize(Encoder encoder, MobileSubUrl value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            MobileSubUrl.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MobileSubUrl) value);
        }
    }

    // seen is a bit mask of the fields present in the decoded input
    public MobileSubUrl(int seen, String subUrl, String singboxUrl, Integer userServiceId) {
        // Each field keeps its argument only when its bit is set. Because every default is null,
        // an absent element and an explicit null give the same object.
        if ((seen & 1) == 0) {
            this.subUrl = null;
        } else {
            this.subUrl = subUrl;
        }
        if ((seen & 2) == 0) {
            this.singboxUrl = null;
        } else {
            this.singboxUrl = singboxUrl;
        }
        if ((seen & 4) == 0) {
            this.userServiceId = null;
        } else {
            this.userServiceId = userServiceId;
        }
    }

    public final String getSingboxUrl() {
        return this.singboxUrl;
    }

    /** Another name of subUrl. */
    public final String getSubscriptionUrl() {
        return getSubUrl();
    }

    public final String getSubUrl() {
        return this.subUrl;
    }

    public static final void writeSelf(MobileSubUrl self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // With null as each default, a field is written only when non-null unless the format asks
        // for defaults. Decoding the output then restores the omitted fields as null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.subUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.subUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.singboxUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.singboxUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.userServiceId != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, self.userServiceId);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileSubUrl)) {
            return false;
        }
        MobileSubUrl other = (MobileSubUrl) obj;
        // All three fields are compared null-safely, and userServiceId is compared as a boxed
        // Integer with equals.
        if (!Intrinsics.areEqual(this.subUrl, other.subUrl) || !Intrinsics.areEqual(this.singboxUrl, other.singboxUrl) || !Intrinsics.areEqual(this.userServiceId, other.userServiceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String subUrl = this.subUrl;
        // Standard multiply-by-31 fold over the fields in element order, with nulls counting as 0,
        // so it agrees with equals.
        int result = (subUrl == null ? 0 : subUrl.hashCode()) * 31;
        String singboxUrl = this.singboxUrl;
        int result2 = (result + (singboxUrl == null ? 0 : singboxUrl.hashCode())) * 31;
        Integer userServiceId = this.userServiceId;
        return result2 + (userServiceId != null ? userServiceId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String subUrl = this.subUrl;
        String singboxUrl = this.singboxUrl;
        Integer userServiceId = this.userServiceId;
        // Prints fields in element order, with null values shown as the word null.
        StringBuilder sb = new StringBuilder("MobileSubUrl(subUrl=");
        sb.append(subUrl);
        sb.append(", singboxUrl=");
        sb.append(singboxUrl);
        sb.append(", userServiceId=");
        sb.append(userServiceId);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        /**
         * Returns the shared singleton serializer for this type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
