/*
 * Holds the reply to a payment request and converts it to and from kotlinx.serialization form,
 * with all nine fields optional. Decoding runs through $serializer.deserialize, which collects
 * whichever fields arrive into locals plus a presence bitmask and hands both to the mask
 * constructor, where any field whose bit is clear becomes null or false. Encoding runs through
 * $serializer.serialize, which calls write$Self between beginStructure and a final b call on the
 * same descriptor. Field indices 0 to 8 must agree across the descriptor built in the static
 * block, childSerializers, the decode switch, the mask bits and write$Self.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BooleanSerializer;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.DoubleSerializer;
import app.core.GeneratedSerializer;
import app.core.HashHelper;
import app.core.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.RuntimeMarker;
import app.core.SerializerDefaults;
import app.core.SerializerHelpers;
import app.core.StringFormatter;
import app.core.StringSerializer;
import app.core.UnknownFieldException;

/**
 * Immutable once built: every field is final and is set only by the mask constructor, and
 * paidFromBalance is the one field that cannot be null.
 */
public final class PaymentCreateResponse {
    /**
     * Fields are declared in a different order from their serial indices, which run payUrl 0,
     * userServiceId 1, serviceId 2, status 3, expire 4, paidFromBalance 5, shortfall 6, error 7,
     * hint 8. That index order, not this declaration order, governs the mask bits, equals,
     * hashCode and toString.
     */
    private final Double shortfall;
    private final String status;
    private final Integer serviceId;
    private final Integer userServiceId;
    private final String payUrl;
    private final String error;
    private final String hint;
    private final boolean paidFromBalance;
    private final String expire;
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();

    /**
     * Returns false both when the data said false and when the field was absent, because the
     * constructor maps a clear bit to false.
     */
    public final boolean getPaidFromBalance() {
        return this.paidFromBalance;
    }

    public final String getPayUrl() {
        return this.payUrl;
    }

    public final String getError() {
        return this.error;
    }

    public final String getHint() {
        return this.hint;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once. Otherwise every field is compared in serial order, using
        // Intrinsics.areEqual for the nullable ones (two nulls count as equal) and != for
        // paidFromBalance.
        if (this != object) {
            if (!(object instanceof PaymentCreateResponse)) {
                return false;
            }
            PaymentCreateResponse paymentCreateResponse = (PaymentCreateResponse)object;
            if (!Intrinsics.areEqual((Object)this.payUrl, (Object)paymentCreateResponse.payUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.userServiceId, (Object)paymentCreateResponse.userServiceId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.serviceId, (Object)paymentCreateResponse.serviceId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.status, (Object)paymentCreateResponse.status)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.expire, (Object)paymentCreateResponse.expire)) {
                return false;
            }
            if (this.paidFromBalance != paymentCreateResponse.paidFromBalance) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.shortfall, (Object)paymentCreateResponse.shortfall)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.error, (Object)paymentCreateResponse.error)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.hint, (Object)paymentCreateResponse.hint)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in serial order into a 31-based polynomial, with null counting as 0.
        // For example, payUrl null and userServiceId 5 give (0 * 31 + 5) * 31 = 155 before
        // serviceId is added. The set of fields must stay the same as in equals so that equal
        // objects hash alike.
        int result = this.payUrl == null ? 0 : this.payUrl.hashCode();
        result = (result * 31 + (this.userServiceId == null ? 0 : this.userServiceId.hashCode())) * 31;
        result = (result + (this.serviceId == null ? 0 : this.serviceId.hashCode())) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        result = (result + (this.expire == null ? 0 : this.expire.hashCode())) * 31;
        // The paidFromBalance step is handed to HashHelper.combine with the running result and the
        // multiplier 31, instead of being written inline like the other steps.
        result = HashHelper.combine(result, 31, this.paidFromBalance);
        result = (result + (this.shortfall == null ? 0 : this.shortfall.hashCode())) * 31;
        result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
        return result + (this.hint == null ? 0 : this.hint.hashCode());
    }

    @Override
    public final String toString() {
        // Lists every field in serial order with its raw value, so absent fields print as null.
        // hint and the closing parenthesis are passed to StringFormatter.appendAndBuild instead of
        // being appended inline.
        return StringFormatter.appendAndBuild(new StringBuilder("PaymentCreateResponse(payUrl=").append(this.payUrl).append(", userServiceId=")
                .append(this.userServiceId).append(", serviceId=").append(this.serviceId).append(", status=").append(this.status)
                .append(", expire=").append(this.expire).append(", paidFromBalance=").append(this.paidFromBalance)
                .append(", shortfall=").append(this.shortfall).append(", error=").append(this.error).append(", hint="), this.hint, ")");
    }

    // Each bit of mask tells whether the matching field was present in the serialized form.
    public PaymentCreateResponse(int mask, String payUrl, Integer userServiceId, Integer serviceId, String status, String expire, boolean paidFromBalance, Double shortfall, String error, String hint) {
        // Bit values per field are 1 payUrl, 2 userServiceId, 4 serviceId, 8 status, 0x10 expire,
        // 0x20 paidFromBalance, 0x40 shortfall, 0x80 error and 0x100 hint. For example, mask 0x21
        // keeps payUrl and paidFromBalance and forces every other field to null, whatever values
        // were passed.
        this.payUrl = (mask & 1) == 0 ? null : payUrl;
        this.userServiceId = (mask & 2) == 0 ? null : userServiceId;
        this.serviceId = (mask & 4) == 0 ? null : serviceId;
        this.status = (mask & 8) == 0 ? null : status;
        this.expire = (mask & 0x10) == 0 ? null : expire;
        // A clear bit gives false, the same value an explicit false in the data would give.
        this.paidFromBalance = (mask & 0x20) == 0 ? false : paidFromBalance;
        this.shortfall = (mask & 0x40) == 0 ? null : shortfall;
        this.error = (mask & 0x80) == 0 ? null : error;
        // hint is cleared through the parameter instead of a ternary, with the same effect as the
        // lines above.
        if ((mask & 0x100) == 0) {
            hint = null;
        }
        this.hint = hint;
    }

    /**
     * Each nullable field is passed to B at its serial index only when w on the descriptor returns
     * true or the field is non-null. paidFromBalance goes to encodeBooleanElement only when w is
     * true or the flag is true. These tested defaults must match what the mask constructor assigns
     * for a clear bit, so that a field left out here decodes back to the same value.
     */
    public static final void write$Self(PaymentCreateResponse paymentCreateResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        if (compositeEncoder.w(serialDescriptor) || paymentCreateResponse.payUrl != null) {
            compositeEncoder.B(serialDescriptor, 0, StringSerializer.INSTANCE, paymentCreateResponse.payUrl);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentCreateResponse.userServiceId != null) {
            compositeEncoder.B(serialDescriptor, 1, IntSerializer.INSTANCE, paymentCreateResponse.userServiceId);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentCreateResponse.serviceId != null) {
            compositeEncoder.B(serialDescriptor, 2, IntSerializer.INSTANCE, paymentCreateResponse.serviceId);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentCreateResponse.status != null) {
            compositeEncoder.B(serialDescriptor, 3, StringSerializer.INSTANCE, paymentCreateResponse.status);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentCreateResponse.expire != null) {
            compositeEncoder.B(serialDescriptor, 4, StringSerializer.INSTANCE, paymentCreateResponse.expire);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentCreateResponse.paidFromBalance) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 5, paymentCreateResponse.paidFromBalance);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentCreateResponse.shortfall != null) {
            compositeEncoder.B(serialDescriptor, 6, DoubleSerializer.INSTANCE, paymentCreateResponse.shortfall);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentCreateResponse.error != null) {
            compositeEncoder.B(serialDescriptor, 7, StringSerializer.INSTANCE, paymentCreateResponse.error);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentCreateResponse.hint != null) {
            compositeEncoder.B(serialDescriptor, 8, StringSerializer.INSTANCE, paymentCreateResponse.hint);
        }
    }

    /**
     * Singleton serializer. INSTANCE is what Companion.serializer returns, and descriptor is built
     * once in the static block.
     */
    @RuntimeMarker
    public static final class $serializer
    implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final PaymentCreateResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = new CompositeDecoder(decoder.beginStructure(serialDescriptor));
            String payUrl = null;
            Integer userServiceId = null;
            Integer serviceId = null;
            String status = null;
            String expire = null;
            Double shortfall = null;
            String error = null;
            String hint = null;
            int mask = 0;
            boolean paidFromBalance = false;
            // An int used as a loop flag: nonzero keeps reading, and only the -1 case sets it to
            // 0.
            int reading = 1;
            while (reading != 0) {
                int index = compositeDecoder.s(serialDescriptor);
                switch (index) {
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        payUrl = (String) compositeDecoder.c(serialDescriptor, 0, StringSerializer.INSTANCE, payUrl);
                        mask |= 1;
                        break;
                    }
                    case 1: {
                        userServiceId = (Integer) compositeDecoder.c(serialDescriptor, 1, IntSerializer.INSTANCE, userServiceId);
                        mask |= 2;
                        break;
                    }
                    case 2: {
                        serviceId = (Integer) compositeDecoder.c(serialDescriptor, 2, IntSerializer.INSTANCE, serviceId);
                        mask |= 4;
                        break;
                    }
                    case 3: {
                        status = (String) compositeDecoder.c(serialDescriptor, 3, StringSerializer.INSTANCE, status);
                        mask |= 8;
                        break;
                    }
                    case 4: {
                        expire = (String) compositeDecoder.c(serialDescriptor, 4, StringSerializer.INSTANCE, expire);
                        mask |= 0x10;
                        break;
                    }
                    case 5: {
                        // paidFromBalance comes from f as a primitive boolean with no nullable
                        // serializer, matching the bare BooleanSerializer at index 5 in
                        // childSerializers.
                        paidFromBalance = compositeDecoder.f(serialDescriptor, 5);
                        mask |= 0x20;
                        break;
                    }
                    case 6: {
                        shortfall = (Double) compositeDecoder.c(serialDescriptor, 6, DoubleSerializer.INSTANCE, shortfall);
                        mask |= 0x40;
                        break;
                    }
                    case 7: {
                        error = (String) compositeDecoder.c(serialDescriptor, 7, StringSerializer.INSTANCE, error);
                        mask |= 0x80;
                        break;
                    }
                    case 8: {
                        hint = (String) compositeDecoder.c(serialDescriptor, 8, StringSerializer.INSTANCE, hint);
                        mask |= 0x100;
                        break;
                    }
                    default: {
                        // An index outside 0 to 8 matches no field, so decoding stops here and
                        // reports that index.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // b is called on the descriptor after the loop and before construction, so the object
            // is built only once every element has been handled.
            compositeDecoder.b(serialDescriptor);
            return new PaymentCreateResponse(mask, payUrl, userServiceId, serviceId, status, expire, paidFromBalance, shortfall, error, hint);
        }

        public final void serialize(Encoder encoder, PaymentCreateResponse paymentCreateResponse) {
            // Fails fast on a null encoder or value, then runs write$Self between beginStructure
            // and b on this serializer's descriptor.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(paymentCreateResponse, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = new CompositeEncoder(encoder.beginStructure(serialDescriptor));
            PaymentCreateResponse.write$Self(paymentCreateResponse, compositeEncoder, serialDescriptor);
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PaymentCreateResponse) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer serializer = SerializerHelpers.nullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer serializer2 = SerializerHelpers.nullable(intSerializer);
            KSerializer serializer3 = SerializerHelpers.nullable(intSerializer);
            KSerializer serializer4 = SerializerHelpers.nullable(stringSerializer);
            KSerializer serializer5 = SerializerHelpers.nullable(stringSerializer);
            KSerializer serializer6 = SerializerHelpers.nullable(DoubleSerializer.INSTANCE);
            KSerializer serializer7 = SerializerHelpers.nullable(stringSerializer);
            KSerializer serializer8 = SerializerHelpers.nullable(stringSerializer);
            return new KSerializer[]{serializer, serializer2, serializer3, serializer4, serializer5, BooleanSerializer.INSTANCE, serializer6, serializer7, serializer8};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerDefaults.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $stable = 8;
            // Registers the nine element names in serial index order, each with true as the second
            // argument. The names are the keys the data must use, and their positions must match
            // the indices in deserialize, write$Self and childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.PaymentCreateResponse", INSTANCE, 9);
            generatedDescriptor.addElement("payUrl", true);
            generatedDescriptor.addElement("userServiceId", true);
            generatedDescriptor.addElement("serviceId", true);
            generatedDescriptor.addElement("status", true);
            generatedDescriptor.addElement("expire", true);
            generatedDescriptor.addElement("paidFromBalance", true);
            generatedDescriptor.addElement("shortfall", true);
            generatedDescriptor.addElement("error", true);
            generatedDescriptor.addElement("hint", true);
            descriptor = generatedDescriptor;
        }
    }

    /** The form in which Kotlin callers ask for the serializer: PaymentCreateResponse.serializer(). */
    public static KSerializer<PaymentCreateResponse> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
