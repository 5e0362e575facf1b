/*
 * Carries the outcome of a promo request (an ok flag, a message, optional balance and bonus
 * amounts, and optional error and hint texts) and converts it to and from kotlinx.serialization
 * structures. All six elements are optional. deserialize records which ones appeared in a bit
 * mask, and the mask constructor fills in the rest with false, "" or null. writeSelf leaves out
 * each element that still holds that same default, unless the output asks for defaults. Because
 * the two sets of defaults match, an element left out on writing comes back unchanged on reading.
 * The one-argument constructor builds a failed result that carries only a message.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BooleanSerializer;
import app.core.DoubleSerializer;
import app.core.GeneratedDescriptor;
import app.core.GeneratedSerializer;
import app.core.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import app.core.RuntimeMarker;
import app.core.SerialInput;
import app.core.SerialOutput;
import app.core.SerializerDefaults;
import app.core.SerializerUtils;
import app.core.StringSerializer;
import app.core.UnknownFieldException;

public final class PromoResult {

    public static final Companion Companion = new Companion();

    private final boolean ok;

    private final String message;

    /**
     * Boxed so that null can mean the amount is absent. It takes part in equals, hashCode and
     * toString.
     */
    private final Double balance;

    private final Double bonus;

    private final String error;

    private final String hint;

    public static final int $stable = 0;

    /** The form in which Kotlin callers ask for the serializer: PromoResult.serializer(). */
    public static KSerializer<PromoResult> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;

        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer s = StringSerializer.INSTANCE;
            DoubleSerializer d = DoubleSerializer.INSTANCE;
            // The order matches the descriptor: ok, then message, then the four elements wrapped
            // as nullable so that an explicit null in the input is accepted.
            return new KSerializer[]{BooleanSerializer.INSTANCE, s, SerializerUtils.nullable(d), SerializerUtils.nullable(d), SerializerUtils.nullable(s), SerializerUtils.nullable(s)};
        }

        @Override
        public final PromoResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            SerialInput beginStructure = new SerialInput(decoder.beginStructure(descriptor));
            // Each case sets bit 1 << index in seen. The bits 1, 2, 4, 8, 16 and 32 therefore line
            // up with element indices 0 to 5 and with the checks in the mask constructor.
            int seen = 0;
            boolean ok = false;
            String error = null;
            String message = null;
            Double balance = null;
            Double bonus = null;
            String hint = null;
            boolean reading = true;
            while (reading) {
                int index = beginStructure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        ok = beginStructure.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        message = beginStructure.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The nullable decode accepts an explicit null. The bit is still set, and
                        // the constructor then stores null, which is the same value it would have
                        // used as the default.
                        balance = (Double) beginStructure.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, balance);
                        seen |= 4;
                        break;
                    case 3:
                        bonus = (Double) beginStructure.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, bonus);
                        seen |= 8;
                        break;
                    case 4:
                        error = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, error);
                        seen |= 16;
                        break;
                    case 5:
                        hint = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, hint);
                        seen |= 32;
                        break;
                    // Any index other than -1 or 0 to 5 names an element the descriptor does not
                    // have.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(descriptor);
            return new PromoResult(seen, ok, message, balance, bonus, error, hint);
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PromoResult self) {
            SerialDescriptor descriptor = $serializer.descriptor;
            SerialOutput output = new SerialOutput(encoder.beginStructure(descriptor));
            PromoResult.writeSelf(self, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PromoResult) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerDefaults.EMPTY_TYPE_SERIALIZERS;
        }

        static {
            $stable = 8;
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.PromoResult", INSTANCE, 6);
            // true marks the element optional, and all six calls pass true. An empty structure
            // therefore decodes to ok = false, message "" and four nulls instead of failing.
            generatedDescriptor.addElement("ok", true);
            generatedDescriptor.addElement("message", true);
            generatedDescriptor.addElement("balance", true);
            generatedDescriptor.addElement("bonus", true);
            generatedDescriptor.addElement("error", true);
            generatedDescriptor.addElement("hint", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final void writeSelf(PromoResult self, SerialOutput output, SerialDescriptor desc) {
        // Each block writes its element only when the value differs from the mask constructor's
        // default or when shouldEncodeElementDefault asks for defaults. For example, when defaults
        // are not requested, new PromoResult("Invalid code") writes only message, and new
        // PromoResult("") writes no elements.
        if (output.shouldEncodeElementDefault(desc) || self.ok) {
            output.encodeBooleanElement(desc, 0, self.ok);
        }
        if (output.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(self.message, "")) {
            output.encodeStringElement(desc, 1, self.message);
        }
        // A null balance counts as the default and is left out. A present balance is written
        // through the nullable serializer.
        if (output.shouldEncodeElementDefault(desc) || self.balance != null) {
            output.encodeNullableSerializableElement(desc, 2, DoubleSerializer.INSTANCE, self.balance);
        }
        if (output.shouldEncodeElementDefault(desc) || self.bonus != null) {
            output.encodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, self.bonus);
        }
        if (output.shouldEncodeElementDefault(desc) || self.error != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, self.error);
        }
        if (output.shouldEncodeElementDefault(desc) || self.hint != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, self.hint);
        }
    }

    /**
     * Example: input that carries only ok and message gives seen0 = 1 | 2 = 3. Bits 4 to 32 are
     * clear, so balance, bonus, error and hint are set to null no matter what values were passed
     * in for them.
     */
    public PromoResult(int seen0, boolean ok, String message, Double balance, Double bonus, String error, String hint) {
        if ((seen0 & 1) == 0) {
            this.ok = false;
        } else {
            this.ok = ok;
        }
        if ((seen0 & 2) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((seen0 & 4) == 0) {
            this.balance = null;
        } else {
            this.balance = balance;
        }
        if ((seen0 & 8) == 0) {
            this.bonus = null;
        } else {
            this.bonus = bonus;
        }
        if ((seen0 & 16) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen0 & 32) == 0) {
            this.hint = null;
        } else {
            this.hint = hint;
        }
    }

    /**
     * Builds a result with ok = false and every nullable field set to null, which are the defaults
     * writeSelf leaves out. The message is checked for null, unlike in the mask constructor, which
     * takes the value as given.
     */
    public PromoResult(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.ok = false;
        this.message = message;
        this.balance = null;
        this.bonus = null;
        this.error = null;
        this.hint = null;
    }

    public final String getError() {
        return this.error;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isOk() {
        return this.ok;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromoResult)) {
            return false;
        }
        PromoResult result = (PromoResult) other;
        if (this.ok != result.ok) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, result.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.balance, result.balance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bonus, result.bonus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, result.error)) {
            return false;
        }
        return Intrinsics.areEqual(this.hint, result.hint);
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 between fields in declaration order, and a null field adds 0. The
        // result therefore depends on the same six fields that equals compares.
        int okHash = Boolean.hashCode(this.ok) * 31;
        int messageHash = HashCombiner.combine(okHash, 31, this.message);
        Double balance = this.balance;
        int balanceHash = (messageHash + (balance == null ? 0 : balance.hashCode())) * 31;
        Double bonus = this.bonus;
        int bonusHash = (balanceHash + (bonus == null ? 0 : bonus.hashCode())) * 31;
        String error = this.error;
        int errorHash = (bonusHash + (error == null ? 0 : error.hashCode())) * 31;
        String hint = this.hint;
        return errorHash + (hint != null ? hint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean ok = this.ok;
        String message = this.message;
        Double balance = this.balance;
        Double bonus = this.bonus;
        String error = this.error;
        String hint = this.hint;
        return "PromoResult(ok=" + ok + ", message=" + message + ", balance=" + balance + ", bonus=" + bonus
                + ", error=" + error + ", hint=" + hint + ")";
    }
}
