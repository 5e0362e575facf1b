/*
 * Models a feedback list response holding an unread flag and a list of FeedbackThreadItem entries,
 * and converts it to and from kotlinx.serialization formats. Both elements are optional, so an
 * empty input object decodes to hasUnread false and an empty list. Decoding collects present
 * elements into a bit mask and passes it to the mask-taking constructor. Encoding runs writeSelf,
 * which omits elements still at their defaults. The static $childSerializers array links this type
 * to FeedbackThreadItem's serializer for each list entry, so the item rules, such as required id
 * and message, apply to every element.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.core.Xn;

public final class FeedbackThreadResp {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    private final boolean hasUnread;
    private final List<FeedbackThreadItem> items;

    @Xn
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer anon = new $serializer();
            INSTANCE = anon;
            // Two elements, both marked optional, so no input is rejected for missing fields.
            // Indices 0 and 1 match the mask bits and switch cases below.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.FeedbackThreadResp", anon, 2);
            desc.addElement("hasUnread", true);
            desc.addElement("items", true);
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
            // Index 0 is built inline and index 1 comes from the shared array, the same list
            // serializer that deserialize and writeSelf use.
            return new KSerializer[]{BooleanSerializer.INSTANCE, FeedbackThreadResp.getChildSerializers()[1]};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final FeedbackThreadResp deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] serializers = FeedbackThreadResp.getChildSerializers();
            List items = null;
            boolean reading = true;
            // Bit 1 records hasUnread and bit 2 records items. For example, input containing only
            // items ends with seen = 2.
            int seen = 0;
            boolean hasUnread = false;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        hasUnread = input.decodeBooleanElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // Each entry is decoded by FeedbackThreadItem's serializer, so one entry
                        // lacking id or message makes the whole response fail.
                        items = (List) input.decodeSerializableElement(desc, 1, serializers[1], items);
                        seen |= 2;
                        break;
                    default:
                        // Indices other than 0 and 1 abort decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The constructor uses the mask to decide which of these locals to keep.
            return new FeedbackThreadResp(seen, hasUnread, items);
        }

        public final void serialize(Encoder encoder, FeedbackThreadResp value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            FeedbackThreadResp.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FeedbackThreadResp) value);
        }
    }

    // seen is a bit mask of the fields present in the decoded input
    public FeedbackThreadResp(int seen, boolean hasUnread, List items) {
        // An absent hasUnread falls back to false. For seen = 2, bit 1 is clear, so the field is
        // false whatever value was passed.
        this.hasUnread = (seen & 1) == 0 ? false : hasUnread;
        if ((seen & 2) == 0) {
            // Absent items become EmptyList, so getItems never returns null when the object was
            // built from this constructor.
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }
    }

    public final boolean getHasUnread() {
        return this.hasUnread;
    }

    public final List getItems() {
        return this.items;
    }

    /**
     * Slot 1 is the items list serializer. Slot 0 is null because the boolean is decoded and
     * encoded through the primitive calls.
     */
    private static final KSerializer[] $childSerializers = {null, new ArrayListSerializer(FeedbackThreadItem.$serializer.INSTANCE)};

    public static final void writeSelf(FeedbackThreadResp self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = $childSerializers;
        // false is the default, so unless the format asks for defaults, hasUnread is written only
        // when true.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.hasUnread) {
            output.encodeBooleanElement(serialDesc, 0, self.hasUnread);
        }
        // Compared by equals, so any empty items list is omitted, and decoding the output restores
        // it as EmptyList.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.items, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 1, serializers[1], self.items);
        }
    }

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackThreadResp)) {
            return false;
        }
        FeedbackThreadResp other = (FeedbackThreadResp) obj;
        // Both fields must match, and items are compared with list equals, which is
        // order-sensitive.
        if (this.hasUnread == other.hasUnread && Intrinsics.areEqual(this.items, other.items)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the boolean hash, multiplied by 31, with the list hash, so it stays consistent
        // with equals.
        return this.items.hashCode() + (Boolean.hashCode(this.hasUnread) * 31);
    }

    @Override
    public final String toString() {
        // Includes the whole items list, and each entry prints through
        // FeedbackThreadItem.toString.
        return "FeedbackThreadResp(hasUnread=" + this.hasUnread + ", items=" + this.items + ")";
    }

    /** The form in which Kotlin callers ask for the serializer: FeedbackThreadResp.serializer(). */
    public static KSerializer<FeedbackThreadResp> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        /**
         * Same singleton the static serializer() hands back, so both routes share one descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
