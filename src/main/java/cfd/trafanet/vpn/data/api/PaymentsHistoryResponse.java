/*
 * Wraps the list of payment history entries in a one-field object and converts it to and from
 * kotlinx.serialization form. A single static $childSerializers array holds an ArrayListSerializer
 * over PaymentItem.$serializer.INSTANCE and is shared by deserialize, write$Self and
 * childSerializers, so each list element goes through PaymentItem's own serializer. When items is
 * absent, the mask constructor substitutes EmptyList.INSTANCE. write$Self leaves items out when it
 * equals that list, unless w returns true.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.ArrayListSerializer;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.EmptyList;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.RuntimeMarker;
import app.core.SerializerDefaults;
import app.core.UnknownFieldException;

public final class PaymentsHistoryResponse {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    /**
     * Built once at class initialization, which also initializes PaymentItem.$serializer because
     * INSTANCE is read here. Slot 0 corresponds to the items element.
     */
    private static final KSerializer[] $childSerializers = {new ArrayListSerializer(PaymentItem.$serializer.INSTANCE)};
    private final List<PaymentItem> items;

    /**
     * Returns the shared array itself, not a copy, so a change made through it affects every later
     * encode and decode.
     */
    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    public final List<PaymentItem> getItems() {
        return this.items;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PaymentsHistoryResponse)) {
                return false;
            }
            PaymentsHistoryResponse paymentsHistoryResponse = (PaymentsHistoryResponse)object;
            if (!Intrinsics.areEqual(this.items, paymentsHistoryResponse.items)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the list's own hash, so two responses whose lists are equal hash alike, as
        // equals requires.
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentsHistoryResponse(items=" + this.items + ")";
    }

    // Bit 0 of mask tells whether items was present; otherwise the list is empty.
    public PaymentsHistoryResponse(int mask, List list) {
        // For example, mask 0 yields EmptyList.INSTANCE even if a list was passed, and mask 1
        // stores the given list as is.
        this.items = (mask & 1) == 0 ? EmptyList.INSTANCE : list;
    }

    public static final void write$Self(PaymentsHistoryResponse paymentsHistoryResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        KSerializer[] serializers = $childSerializers;
        // items is passed to q at index 0 only when w returns true or items is not equal to
        // EmptyList.INSTANCE by areEqual. This mirrors the constructor's default, so an omitted
        // list decodes back to EmptyList.INSTANCE.
        if (compositeEncoder.w(serialDescriptor) || !Intrinsics.areEqual(paymentsHistoryResponse.items, EmptyList.INSTANCE)) {
            compositeEncoder.q(serialDescriptor, 0, serializers[0], paymentsHistoryResponse.items);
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
        public final PaymentsHistoryResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = new CompositeDecoder(decoder.beginStructure(serialDescriptor));
            // The shared array is fetched once so the list serializer used here is the same one
            // write$Self uses.
            KSerializer[] kSerializerArray = PaymentsHistoryResponse.getChildSerializers();
            List list = null;
            int reading = 1;
            int mask = 0;
            while (reading != 0) {
                // Same loop shape with one field: -1 ends the loop, 0 assigns list from i through
                // the shared list serializer and sets bit 0, and anything else throws
                // UnknownFieldException. With no items element, the loop ends with mask 0 and the
                // constructor supplies EmptyList.INSTANCE.
                int index = compositeDecoder.s(serialDescriptor);
                switch (index) {
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        list = (List) compositeDecoder.i(serialDescriptor, 0, kSerializerArray[0], list);
                        mask |= 1;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new PaymentsHistoryResponse(mask, list);
        }

        public final void serialize(Encoder encoder, PaymentsHistoryResponse paymentsHistoryResponse) {
            // Fails fast on a null encoder or value, then runs write$Self between beginStructure
            // and b on this serializer's descriptor.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(paymentsHistoryResponse, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = new CompositeEncoder(encoder.beginStructure(serialDescriptor));
            PaymentsHistoryResponse.write$Self(paymentsHistoryResponse, compositeEncoder, serialDescriptor);
            compositeEncoder.b(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PaymentsHistoryResponse) o);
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
            // Registers one element, items, with true as the second argument. Its index 0 must
            // match slot 0 of $childSerializers and case 0 in deserialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.PaymentsHistoryResponse", INSTANCE, 1);
            generatedDescriptor.addElement("items", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{PaymentsHistoryResponse.getChildSerializers()[0]};
        }
    }

    /** The form in which Kotlin callers ask for the serializer: PaymentsHistoryResponse.serializer(). */
    public static KSerializer<PaymentsHistoryResponse> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
