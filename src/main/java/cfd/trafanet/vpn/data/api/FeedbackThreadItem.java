/*
 * Models one feedback thread entry, made of an integer id, a message, an optional single reply
 * string, a list of FeedbackReply objects and two optional timestamp strings, and converts it to
 * and from kotlinx.serialization formats. Decoding goes through $serializer.deserialize, which
 * reads elements in whatever order the decoder yields them and records each one as a bit in a
 * mask. It then hands the values and the mask to the mask-taking constructor, which rejects input
 * lacking id or message and fills defaults for the rest. Encoding goes through serialize into the
 * static writeSelf, which leaves out optional fields still at their defaults. The static
 * $childSerializers array supplies the replies list serializer to both directions.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.core.Hashing;
import app.core.Xn;

public final class FeedbackThreadItem {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    private final int id;
    private final String message;
    private final String reply;
    /**
     * Set to EmptyList when the input has no replies element, so readers get an empty list rather
     * than null for that case.
     */
    private final List<FeedbackReply> replies;
    private final String repliedAt;
    private final String createdAt;

    @Xn
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer anon = new $serializer();
            INSTANCE = anon;
            // The order of the addElement calls fixes indices 0 to 5, which deserialize,
            // writeSelf, childSerializers and the constructor's mask bits all rely on. A true
            // second argument marks an element as optional, so only id and message must be
            // present.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.FeedbackThreadItem", anon, 6);
            desc.addElement("id", false);
            desc.addElement("message", false);
            desc.addElement("reply", true);
            desc.addElement("replies", true);
            desc.addElement("repliedAt", true);
            desc.addElement("createdAt", true);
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
            // Slot 3 of the shared array is its only non-null entry. The other slots are built
            // here, with the three optional strings wrapped as nullable serializers.
            KSerializer[] serializers = FeedbackThreadItem.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer s2 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer serializer = serializers[3];
            KSerializer s3 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer s4 = BuiltinSerializersKt.getNullable(stringSerializer);
            return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, s2, serializer, s3, s4};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final FeedbackThreadItem deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Same array as writeSelf uses, so both directions decode and encode replies with the
            // same FeedbackReply list serializer.
            KSerializer[] serializers = FeedbackThreadItem.getChildSerializers();
            // Each element sets its own bit, from 1 for id up to 32 for createdAt. For example,
            // input holding id, message and replies ends with seen = 1 | 2 | 8 = 11.
            int seen = 0;
            int id = 0;
            String message = null;
            String reply = null;
            String repliedAt = null;
            String createdAt = null;
            List replies = null;
            boolean reading = true;
            while (reading) {
                // -1 is the library's end-of-structure signal and the only way the loop stops
                // without an exception.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        message = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The earlier value is passed back in as the previous value, which matters
                        // only if the same element appears twice in the input.
                        reply = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, reply);
                        seen |= 4;
                        break;
                    case 3:
                        replies = (List) input.decodeSerializableElement(desc, 3, serializers[3], replies);
                        seen |= 8;
                        break;
                    case 4:
                        repliedAt = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, repliedAt);
                        seen |= 16;
                        break;
                    case 5:
                        createdAt = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, createdAt);
                        seen |= 32;
                        break;
                    default:
                        // An index outside 0 to 5 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // Must follow the loop so the decoder can finish the structure before the object is
            // built.
            input.endStructure(desc);
            // Locals whose bits stay clear are ignored by the constructor and replaced with
            // defaults, so their starting nulls never leak through the mask check.
            return new FeedbackThreadItem(seen, id, message, reply, repliedAt, createdAt, replies);
        }

        public final void serialize(Encoder encoder, FeedbackThreadItem value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Field writing lives in the static writeSelf. Only the structure begin and end calls
            // stay here, and they must wrap it in that order.
            FeedbackThreadItem.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point required by the interface. It casts and forwards, so passing any
            // other type raises ClassCastException.
            serialize(encoder, (FeedbackThreadItem) value);
        }
    }

    // seen is a bit mask of the fields present in the decoded input
    public FeedbackThreadItem(int seen, int id, String message, String reply, String repliedAt, String createdAt, List replies) {
        // Mask 3 covers the id and message bits. For seen = 9, 9 & 3 = 1, so message is missing
        // and construction fails with the descriptor naming the absent field.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Keeps this path from falling through to the field assignments below.
            throw null;
        }
        this.id = id;
        this.message = message;
        // Each optional field takes its passed value only when its bit is set; otherwise the
        // default is used whatever argument was given.
        if ((seen & 4) == 0) {
            this.reply = null;
        } else {
            this.reply = reply;
        }
        if ((seen & 8) == 0) {
            this.replies = EmptyList.INSTANCE;
        } else {
            this.replies = replies;
        }
        if ((seen & 16) == 0) {
            this.repliedAt = null;
        } else {
            this.repliedAt = repliedAt;
        }
        if ((seen & 32) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getRepliedAt() {
        return this.repliedAt;
    }

    public final List getReplies() {
        return this.replies;
    }

    public final String getReply() {
        return this.reply;
    }

    /** The single reply under the name the feedback sheet reads it by. */
    public final String getAnswer() {
        return this.reply;
    }

    /**
     * Indexed by element position. The null slots are elements whose serializers are chosen
     * directly in the decode and encode code.
     */
    private static final KSerializer[] $childSerializers = {null, null, null, new ArrayListSerializer(FeedbackReply.$serializer.INSTANCE), null, null};

    public static final void writeSelf(FeedbackThreadItem self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = $childSerializers;
        // id and message are written unconditionally because decoding requires them.
        output.encodeIntElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.message);
        // The format can ask for defaults via shouldEncodeElementDefault. Otherwise a null reply
        // is left out of the output entirely, and decoding that output gives null again.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.reply != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.reply);
        }
        // The check uses equals, so any empty list counts as the default and is omitted, not just
        // the EmptyList instance itself.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.replies, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 3, serializers[3], self.replies);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.repliedAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.repliedAt);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.createdAt != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.createdAt);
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
        if (!(obj instanceof FeedbackThreadItem)) {
            return false;
        }
        FeedbackThreadItem other = (FeedbackThreadItem) obj;
        // Compares all six fields. replies is compared with list equals, so element order matters.
        if (this.id != other.id || !Intrinsics.areEqual(this.message, other.message) || !Intrinsics.areEqual(this.reply, other.reply) || !Intrinsics.areEqual(this.replies, other.replies) || !Intrinsics.areEqual(this.repliedAt, other.repliedAt) || !Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between steps, with null
        // strings counting as 0. The id and message step goes through Hashing.combine, so hashCode
        // stays consistent with equals only if that step depends just on those two values.
        int result = Hashing.combine(Integer.hashCode(this.id) * 31, 31, this.message);
        String reply = this.reply;
        // replies needs no null check because the constructor's mask handling makes it EmptyList
        // when the element is absent.
        int result2 = (this.replies.hashCode() + ((result + (reply == null ? 0 : reply.hashCode())) * 31)) * 31;
        String repliedAt = this.repliedAt;
        int result3 = (result2 + (repliedAt == null ? 0 : repliedAt.hashCode())) * 31;
        String createdAt = this.createdAt;
        return result3 + (createdAt != null ? createdAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int id = this.id;
        String message = this.message;
        String reply = this.reply;
        List replies = this.replies;
        String repliedAt = this.repliedAt;
        String createdAt = this.createdAt;
        // Prints every field, including the full replies list, so output grows with the list
        // length.
        StringBuilder sb = new StringBuilder("FeedbackThreadItem(id=");
        sb.append(id);
        sb.append(", message=");
        sb.append(message);
        sb.append(", reply=");
        sb.append(reply);
        sb.append(", replies=");
        sb.append(replies);
        sb.append(", repliedAt=");
        sb.append(repliedAt);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller gets the same descriptor and child
         * serializers.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
