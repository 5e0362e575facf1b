/*
 * Carries a top-up request made of an int amount and a payment-system string, and converts it to
 * and from a serialized structure. The nested $serializer's deserialize loop records present
 * fields as mask bits, and the mask constructor requires amount and defaults paySystem to "sbp".
 * The two-argument constructor is for direct use and stores both values exactly as given. Encoding
 * passes through serialize to writeSelf, which always writes amount and leaves out paySystem when
 * it equals the default. The static serializer() and Companion.serializer() both return the same
 * $serializer instance.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.StructureDecoder;
import app.core.StructureEncoder;
import app.core.SerializationErrors;
import app.core.SerializerArrays;
import app.core.RuntimeMarker;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import app.core.StringSerializer;
import app.core.GeneratedDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownFieldException;

public final class BalanceTopupRequest {

    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    private final int amount;

    private final String paySystem;

    // Bit n of mask is set when field n was present in the decoded input; amount is required.
    public BalanceTopupRequest(int mask, int amount, String paySystem) {
        // Bit 0 marks amount. Without it the helper reports the missing field, and the throw null
        // after it stops construction even if the helper returns.
        if (1 != (mask & 1)) {
            SerializationErrors.throwMissingFields(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.amount = amount;
        // Example: mask 1, from input holding only amount, sets paySystem to "sbp"; mask 3 keeps
        // the decoded string.
        if ((mask & 2) == 0) {
            this.paySystem = "sbp";
        } else {
            this.paySystem = paySystem;
        }
    }

    /**
     * Applies no default, so a caller who wants the default must pass "sbp" explicitly. paySystem
     * must also be non-null, because hashCode calls it directly.
     */
    public BalanceTopupRequest(int amount, String paySystem) {
        this.amount = amount;
        this.paySystem = paySystem;
    }

    // Writes the fields, skipping paySystem when it is the default unless the format wants it.
    public static final void writeSelf(BalanceTopupRequest balanceTopupRequest, StructureEncoder encoder, SerialDescriptor serialDescriptor) {
        // amount is required, so it is always written. The "sbp" test below must match the mask
        // constructor's default.
        encoder.encodeIntElement(serialDescriptor, 0, balanceTopupRequest.amount);
        if (encoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(balanceTopupRequest.paySystem, "sbp")) {
            encoder.encodeStringElement(serialDescriptor, 1, balanceTopupRequest.paySystem);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BalanceTopupRequest)) {
            return false;
        }
        BalanceTopupRequest balanceTopupRequest = (BalanceTopupRequest) other;
        // Compares amount numerically and paySystem with null-tolerant equality, the same two
        // fields hashCode uses.
        if (this.amount != balanceTopupRequest.amount) {
            return false;
        }
        return Intrinsics.areEqual(this.paySystem, balanceTopupRequest.paySystem);
    }

    @Override
    public final int hashCode() {
        // Example: amount 1 gives 31 plus the hash of paySystem. paySystem.hashCode() is called
        // directly, so paySystem must be non-null.
        return this.paySystem.hashCode() + (Integer.hashCode(this.amount) * 31);
    }

    @Override
    public final String toString() {
        return "BalanceTopupRequest(amount=" + this.amount + ", paySystem=" + this.paySystem + ")";
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // amount is marked required and paySystem optional, matching the constructor's bit 0
            // check. The count 2 must equal the number of addElement calls.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.BalanceTopupRequest", instance, 2);
            generatedDescriptor.addElement("amount", false);
            generatedDescriptor.addElement("paySystem", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // app.core.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Listed in element-index order: int for amount, string for paySystem.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final BalanceTopupRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            StructureDecoder composite = new StructureDecoder(decoder.beginStructure(serialDescriptor));
            // amount starts at 0 only as a placeholder. If its bit stays clear, the constructor
            // rejects the input instead of using that 0.
            int root = 0;
            String paySystem = null;
            boolean reading = true;
            int amount = 0;
            while (reading) {
                // -1 ends the loop. Otherwise the index names the next field in input order, and a
                // repeated field overwrites the earlier value.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        amount = composite.decodeIntElement(serialDescriptor, 0);
                        root |= 1;
                    } else {
                        if (index != 1) {
                            // Any index other than 0 or 1 is rejected.
                            throw new UnknownFieldException(index);
                        }
                        paySystem = composite.decodeStringElement(serialDescriptor, 1);
                        root |= 2;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: input holding only paySystem leaves root at 2, so this call fails the
            // amount check.
            return new BalanceTopupRequest(root, amount, paySystem);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // app.core.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        public final void serialize(Encoder encoder, BalanceTopupRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // writeSelf writes inside the opened structure, and endStructure closes it afterwards.
            StructureEncoder structureEncoder = new StructureEncoder(encoder.beginStructure(descriptor));
            BalanceTopupRequest.writeSelf(value, structureEncoder, descriptor);
            structureEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge. Any argument that is not a BalanceTopupRequest raises
            // ClassCastException.
            serialize(encoder, (BalanceTopupRequest) value);
        }
    }

    /** The form in which Kotlin callers ask for the serializer: BalanceTopupRequest.serializer(). */
    public static KSerializer<BalanceTopupRequest> serializer() {
        // Delegates to Companion, so both routes return the single $serializer instance.
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
