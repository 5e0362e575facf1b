/*
 * Holds the public branding and signup settings: four nullable strings and two booleans, all
 * defaulting to null or false. The nested $serializer decodes elements in whatever order the
 * decoder reports them. It records each one that arrives as a bit in a mask and hands the mask and
 * values to the seen-constructor, which substitutes defaults for the rest. Encoding runs the other
 * way: serialize opens a structure, writeSelf emits the elements, then the structure is closed.
 * Element indexes 0 to 5 and mask bits 1 to 32 must stay aligned across the descriptor, writeSelf,
 * deserialize and childSerializers.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BooleanSerializer;
import app.core.BuiltinSerializers;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedSerializer;
import app.core.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.RuntimeMarker;
import app.core.SerializerArrays;
import app.core.StringSerializer;
import app.core.UnknownFieldException;

public final class BrandingPublicResponse {
    /**
     * Gives callers access to the shared $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    /**
     * Instances come only from the two constructors, so these fields never change after
     * construction; their declaration order is the element index order used everywhere below.
     */
    private final String supportUrl;
    private final String newsChannelUrl;
    private final String tgSubscribers;
    private final boolean requireEmailOnSignup;
    private final boolean requireEmailConfirmation;
    private final String recoveryBaseUrl;

    // Elements still at their default value are only written when the encoder asks for defaults
    public static final void writeSelf(BrandingPublicResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // For the nullable strings the default is null, so a non-null value is always written.
        // Example: with defaults not requested, an instance whose only non-default field is
        // requireEmailConfirmation emits just element 4.
        if (output.shouldEncodeElementDefault(serialDesc) || self.supportUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.supportUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || self.newsChannelUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.newsChannelUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || self.tgSubscribers != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.tgSubscribers);
        }
        // Here the default is false, so only a true flag forces the element out.
        if (output.shouldEncodeElementDefault(serialDesc) || self.requireEmailOnSignup) {
            output.encodeBooleanElement(serialDesc, 3, self.requireEmailOnSignup);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || self.requireEmailConfirmation) {
            output.encodeBooleanElement(serialDesc, 4, self.requireEmailConfirmation);
        }
        if (output.shouldEncodeElementDefault(serialDesc) || self.recoveryBaseUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.recoveryBaseUrl);
        }
    }

    public final boolean getRequireEmailConfirmation() {
        return this.requireEmailConfirmation;
    }

    public final boolean getRequireEmailOnSignup() {
        return this.requireEmailOnSignup;
    }

    public final String getSupportUrl() {
        return this.supportUrl;
    }

    public final String getNewsChannelUrl() {
        return this.newsChannelUrl;
    }

    public final String getTgSubscribers() {
        return this.tgSubscribers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrandingPublicResponse)) {
            return false;
        }
        BrandingPublicResponse brandingPublicResponse = (BrandingPublicResponse) other;
        // Strings are compared null-aware through Intrinsics.areEqual and booleans by value; all
        // six fields take part, the same set that hashCode folds in.
        if (!Intrinsics.areEqual(this.supportUrl, brandingPublicResponse.supportUrl) || !Intrinsics.areEqual(this.newsChannelUrl, brandingPublicResponse.newsChannelUrl) || !Intrinsics.areEqual(this.tgSubscribers, brandingPublicResponse.tgSubscribers) || this.requireEmailOnSignup != brandingPublicResponse.requireEmailOnSignup || this.requireEmailConfirmation != brandingPublicResponse.requireEmailConfirmation || !Intrinsics.areEqual(this.recoveryBaseUrl, brandingPublicResponse.recoveryBaseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String supportUrl = this.supportUrl;
        // Each nullable string counts as 0 when null and the running value is multiplied by 31
        // before the next field is added.
        int result = (supportUrl == null ? 0 : supportUrl.hashCode()) * 31;
        String newsChannelUrl = this.newsChannelUrl;
        int result2 = (result + (newsChannelUrl == null ? 0 : newsChannelUrl.hashCode())) * 31;
        String tgSubscribers = this.tgSubscribers;
        // The two booleans are folded in through HashCombiner.addBoolean, each call given the
        // running value and 31.
        int combined = HashCombiner.addBoolean(HashCombiner.addBoolean((result2 + (tgSubscribers == null ? 0 : tgSubscribers.hashCode())) * 31, 31, requireEmailOnSignup),
                31, requireEmailConfirmation);
        String recoveryBaseUrl = this.recoveryBaseUrl;
        // recoveryBaseUrl is added last without a further multiplication.
        return combined + (recoveryBaseUrl != null ? recoveryBaseUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String concatenation prints absent strings as "null", so an explicit null and a missing
        // element look the same here.
        return "BrandingPublicResponse(supportUrl=" + this.supportUrl + ", newsChannelUrl=" + this.newsChannelUrl + ", tgSubscribers=" + this.tgSubscribers + ", requireEmailOnSignup=" + this.requireEmailOnSignup + ", requireEmailConfirmation=" + this.requireEmailConfirmation + ", recoveryBaseUrl=" + this.recoveryBaseUrl + ")";
    }

    /**
     * Produces the same values as decoding an empty object.
     */
    public BrandingPublicResponse() {
        this.supportUrl = null;
        this.newsChannelUrl = null;
        this.tgSubscribers = null;
        this.requireEmailOnSignup = false;
        this.requireEmailConfirmation = false;
        this.recoveryBaseUrl = null;
    }

    // Bit n of seen tells whether element n was present; absent elements get their defaults
    public BrandingPublicResponse(int seen, String supportUrl, String newsChannelUrl, String tgSubscribers, boolean requireEmailOnSignup, boolean requireEmailConfirmation, String recoveryBaseUrl) {
        // Arguments whose bit is clear are ignored even if non-null. Example: seen = 9 (bits 1 and
        // 8) keeps supportUrl and requireEmailOnSignup from the arguments and defaults the other
        // four.
        if ((seen & 1) == 0) {
            this.supportUrl = null;
        } else {
            this.supportUrl = supportUrl;
        }
        if ((seen & 2) == 0) {
            this.newsChannelUrl = null;
        } else {
            this.newsChannelUrl = newsChannelUrl;
        }
        if ((seen & 4) == 0) {
            this.tgSubscribers = null;
        } else {
            this.tgSubscribers = tgSubscribers;
        }
        if ((seen & 8) == 0) {
            this.requireEmailOnSignup = false;
        } else {
            this.requireEmailOnSignup = requireEmailOnSignup;
        }
        if ((seen & 16) == 0) {
            this.requireEmailConfirmation = false;
        } else {
            this.requireEmailConfirmation = requireEmailConfirmation;
        }
        if ((seen & 32) == 0) {
            this.recoveryBaseUrl = null;
        } else {
            this.recoveryBaseUrl = recoveryBaseUrl;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Elements are registered in index order, and each is passed true, matching the
            // default that the seen-constructor supplies for every one of them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.BrandingPublicResponse", INSTANCE, 6);
            generatedDescriptor.addElement("supportUrl", true);
            generatedDescriptor.addElement("newsChannelUrl", true);
            generatedDescriptor.addElement("tgSubscribers", true);
            generatedDescriptor.addElement("requireEmailOnSignup", true);
            generatedDescriptor.addElement("requireEmailConfirmation", true);
            generatedDescriptor.addElement("recoveryBaseUrl", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final BrandingPublicResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = new CompositeDecoder(decoder.beginStructure(descriptor));
            int seen = 0;
            boolean requireEmailOnSignup = false;
            boolean requireEmailConfirmation = false;
            String supportUrl = null;
            String newsChannelUrl = null;
            String tgSubscribers = null;
            String recoveryBaseUrl = null;
            boolean reading = true;
            // Reads element indexes until the decoder returns -1 for the end of the structure; any
            // index outside 0 to 5 throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // Strings go through the nullable string serializer with the value read so
                        // far, and each case sets the mask bit for its index.
                        supportUrl = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, supportUrl);
                        seen |= 1;
                        continue;
                    case 1:
                        newsChannelUrl = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, newsChannelUrl);
                        seen |= 2;
                        continue;
                    case 2:
                        tgSubscribers = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, tgSubscribers);
                        seen |= 4;
                        continue;
                    case 3:
                        // Booleans are read directly as primitive elements rather than through a
                        // nullable wrapper.
                        requireEmailOnSignup = input.decodeBooleanElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        requireEmailConfirmation = input.decodeBooleanElement(descriptor, 4);
                        seen |= 16;
                        continue;
                    case 5:
                        recoveryBaseUrl = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, recoveryBaseUrl);
                        seen |= 32;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the instance is built; the mask, not the values,
            // tells the constructor which elements actually arrived.
            input.endStructure(descriptor);
            return new BrandingPublicResponse(seen, supportUrl, newsChannelUrl, tgSubscribers, requireEmailOnSignup, requireEmailConfirmation, recoveryBaseUrl);
        }

        public final void serialize(Encoder encoder, BrandingPublicResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            // The order begin, writeSelf, end is required; writeSelf only writes elements and
            // relies on the structure already being open.
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor));
            BrandingPublicResponse.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point for the interface; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (BrandingPublicResponse) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer supportUrlSerializer = BuiltinSerializers.getNullable(stringSerializer);
            KSerializer newsChannelUrlSerializer = BuiltinSerializers.getNullable(stringSerializer);
            KSerializer tgSubscribersSerializer = BuiltinSerializers.getNullable(stringSerializer);
            KSerializer recoveryBaseUrlSerializer = BuiltinSerializers.getNullable(stringSerializer);
            KSerializer[] serializers = new KSerializer[6];
            serializers[0] = supportUrlSerializer;
            serializers[1] = newsChannelUrlSerializer;
            serializers[2] = tgSubscribersSerializer;
            serializers[4] = serializers[3] = BooleanSerializer.INSTANCE;
            serializers[5] = recoveryBaseUrlSerializer;
            return serializers;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return SerializerArrays.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /** The form in which Kotlin callers ask for the serializer: BrandingPublicResponse.serializer(). */
    public static KSerializer<BrandingPublicResponse> serializer() {
        // Delegates to the Companion so that both access paths yield the same singleton.
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
