/*
 * Holds one entry of a payment history and converts it to and from kotlinx.serialization form.
 * deserialize collects fields into locals plus a presence bitmask, and the mask constructor
 * refuses a mask lacking bits 0 and 1, so id and amount must both be present. date, status,
 * paySystem and description fall back to null when absent. Encoding goes through
 * $serializer.serialize, which runs write$Self between beginStructure and a final b call. Indices
 * 0 to 5 must agree across the descriptor, childSerializers, the decode switch, the mask bits and
 * write$Self.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.DoubleSerializer;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginExceptions;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.RuntimeMarker;
import app.core.SerializerDefaults;
import app.core.SerializerHelpers;
import app.core.StringFormatter;
import app.core.StringSerializer;
import app.core.UnknownFieldException;

/**
 * Only id and amount are primitives, and every value built through the mask constructor carries
 * both; the four string fields may be null.
 */
public final class PaymentItem {
    /**
     * Fields are declared out of serial order. The indices are id 0, amount 1, date 2, status 3,
     * paySystem 4 and description 5, and equals, hashCode and toString follow that index order.
     */
    private final String paySystem;
    private final String status;
    private final String description;
    private final double amount;
    private final String date;
    private final int id;
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();

    public final int getId() {
        return this.id;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getPaySystem() {
        return this.paySystem;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PaymentItem)) {
                return false;
            }
            PaymentItem paymentItem = (PaymentItem)object;
            if (this.id != paymentItem.id) {
                return false;
            }
            if (Double.compare(this.amount, paymentItem.amount) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.date, (Object)paymentItem.date)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.status, (Object)paymentItem.status)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.paySystem, (Object)paymentItem.paySystem)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.description, (Object)paymentItem.description)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 31-based fold in serial order, seeded with Integer.hashCode(id), which is id
        // itself. With id 7, the second step is (7 * 31 + Double.hashCode(amount)) * 31; null
        // strings count as 0, and int overflow simply wraps.
        int result = Integer.hashCode(this.id);
        result = (result * 31 + Double.hashCode(this.amount)) * 31;
        result = (result + (this.date == null ? 0 : this.date.hashCode())) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        result = (result + (this.paySystem == null ? 0 : this.paySystem.hashCode())) * 31;
        return result + (this.description == null ? 0 : this.description.hashCode());
    }

    @Override
    public final String toString() {
        // id and amount are appended directly. The four string fields go to
        // StringFormatter.appendFields with their labels, two per call, before the closing
        // parenthesis.
        StringBuilder builder = new StringBuilder("PaymentItem(id=");
        builder.append(this.id);
        builder.append(", amount=");
        builder.append(this.amount);
        StringFormatter.appendFields(builder, ", date=", this.date, ", status=", this.status);
        StringFormatter.appendFields(builder, ", paySystem=", this.paySystem, ", description=", this.description);
        return builder.append(")").toString();
    }

    // Each bit of mask tells whether the matching field was present; id and amount are required.
    public PaymentItem(int mask, int id, double amount, String date, String status, String paySystem, String description) {
        // Bits 0 and 1 (value 3) stand for id and amount, and both must be set. For example, mask
        // 0x3D (all but amount) gives 0x3D & 3 = 1, so throwMissingField receives the mask, the
        // required bits and the descriptor, and the throw after it stops construction if that call
        // returns.
        if (3 != (mask & 3)) {
            PluginExceptions.throwMissingField(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // id and amount are stored without a bit test because the check above has already required
        // both bits.
        this.id = id;
        this.amount = amount;
        // Bits 4, 8, 0x10 and 0x20 stand for date, status, paySystem and description. A clear bit
        // yields null whatever value was passed.
        this.date = (mask & 4) == 0 ? null : date;
        this.status = (mask & 8) == 0 ? null : status;
        this.paySystem = (mask & 0x10) == 0 ? null : paySystem;
        if ((mask & 0x20) == 0) {
            description = null;
        }
        this.description = description;
    }

    public static final void write$Self(PaymentItem paymentItem, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // id and amount are passed for every value with no condition: id to e with the index first
        // and the descriptor last, and amount to encodeDoubleElement. They have no default for the
        // decoder to fall back on. Each string is passed to B only when w returns true or the
        // string is non-null, mirroring the null default in the constructor.
        compositeEncoder.e(0, paymentItem.id, serialDescriptor);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 1, paymentItem.amount);
        if (compositeEncoder.w(serialDescriptor) || paymentItem.date != null) {
            compositeEncoder.B(serialDescriptor, 2, StringSerializer.INSTANCE, paymentItem.date);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentItem.status != null) {
            compositeEncoder.B(serialDescriptor, 3, StringSerializer.INSTANCE, paymentItem.status);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentItem.paySystem != null) {
            compositeEncoder.B(serialDescriptor, 4, StringSerializer.INSTANCE, paymentItem.paySystem);
        }
        if (compositeEncoder.w(serialDescriptor) || paymentItem.description != null) {
            compositeEncoder.B(serialDescriptor, 5, StringSerializer.INSTANCE, paymentItem.description);
        }
    }

    @RuntimeMarker
    public static final class $serializer
    implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final PaymentItem deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = new CompositeDecoder(decoder.beginStructure(serialDescriptor));
            int mask = 0;
            int id = 0;
            String date = null;
            String status = null;
            String paySystem = null;
            String description = null;
            double amount = 0.0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.s(serialDescriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        id = compositeDecoder.n(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    }
                    case 1: {
                        amount = compositeDecoder.g(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    }
                    case 2: {
                        date = (String) compositeDecoder.c(serialDescriptor, 2, StringSerializer.INSTANCE, date);
                        mask |= 4;
                        break;
                    }
                    case 3: {
                        status = (String) compositeDecoder.c(serialDescriptor, 3, StringSerializer.INSTANCE, status);
                        mask |= 8;
                        break;
                    }
                    case 4: {
                        paySystem = (String) compositeDecoder.c(serialDescriptor, 4, StringSerializer.INSTANCE, paySystem);
                        mask |= 0x10;
                        break;
                    }
                    case 5: {
                        description = (String) compositeDecoder.c(serialDescriptor, 5, StringSerializer.INSTANCE, description);
                        mask |= 0x20;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new PaymentItem(mask, id, amount, date, status, paySystem, description);
        }

        public final void serialize(Encoder encoder, PaymentItem paymentItem) {
            // Fails fast on a null encoder or value, then runs write$Self between beginStructure
            // and b on this serializer's descriptor.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(paymentItem, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = new CompositeEncoder(encoder.beginStructure(serialDescriptor));
            PaymentItem.write$Self(paymentItem, compositeEncoder, serialDescriptor);
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PaymentItem) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerDefaults.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $stable = 8;
            // Registers six elements in serial order. Only id and amount pass false, and they are
            // the two fields whose bits the constructor requires.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.PaymentItem", INSTANCE, 6);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("amount", false);
            generatedDescriptor.addElement("date", true);
            generatedDescriptor.addElement("status", true);
            generatedDescriptor.addElement("paySystem", true);
            generatedDescriptor.addElement("description", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer kSerializer = SerializerHelpers.nullable(stringSerializer);
            KSerializer kSerializer2 = SerializerHelpers.nullable(stringSerializer);
            KSerializer kSerializer3 = SerializerHelpers.nullable(stringSerializer);
            KSerializer kSerializer4 = SerializerHelpers.nullable(stringSerializer);
            return new KSerializer[]{IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, kSerializer, kSerializer2, kSerializer3, kSerializer4};
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
