/*
 * Carries an error reply from the service: a required error code, plus optional hint, details,
 * expiry text, holder label, seconds until free and a holder-stale flag. Decoding reads fields by
 * index and marks each one in a seven-bit mask. It then passes the mask to the eight-argument
 * constructor, which requires only bit 1 (error) and sets every unmarked field to null. Encoding
 * always writes error, then writes each optional field only when it is non-null or when output.w
 * returns true. The short constructors build errors that hold just error and, optionally, hint.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BooleanSerializer;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.Ps0;
import app.core.StringSerializer;
import app.core.TA;
import app.core.UnknownFieldException;
import app.core.Vi0;
import app.core.Xn;

public final class ApiError {
    /**
     * error is the one field every constructor requires; the other six hold null when absent.
     */
    private final String error;
    private final String hint;
    private final String details;
    private final String expiresAt;
    private final String holderLabel;
    private final Integer freeInSec;
    private final Boolean holderStale;
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;

    public final String getError() {
        return this.error;
    }

    public final String getExpiresAt() {
        return this.expiresAt;
    }

    public final Integer getFreeInSec() {
        return this.freeInSec;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getHolderLabel() {
        return this.holderLabel;
    }

    public final Boolean getHolderStale() {
        return this.holderStale;
    }

    /** The form in which Kotlin callers ask for the serializer: ApiError.serializer(). */
    public static KSerializer<ApiError> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** Kotlin's ApiError(error, hint) and ApiError(error): the default-argument forms. */
    public ApiError(String error, String hint) {
        // Passes mask 0, so the given hint is stored as is, null included.
        this(0, error, hint);
    }

    public ApiError(String error) {
        // Passes mask 2, so hint ends up null; ApiError("x") and ApiError("x", null) therefore
        // compare equal.
        this(2, error, null);
    }

    /** The error code, as the service reads it. */
    public final String getCode() {
        return error;
    }

    /** The text shown to the user: the server's hint. */
    public final String getMessage() {
        return this.hint;
    }

    // Бит 2 в mask означает, что hint не передан и остаётся null.
    public ApiError(int mask, String error, String hint) {
        // A null error fails here before any field is set. Unlike the decoding path, these
        // constructors leave details, expiresAt, holderLabel, freeInSec and holderStale null every
        // time.
        Intrinsics.checkNotNullParameter(error, "error");
        String hintOrNull = (mask & 2) != 0 ? null : hint;
        this.error = error;
        this.hint = hintOrNull;
        this.details = null;
        this.expiresAt = null;
        this.holderLabel = null;
        this.freeInSec = null;
        this.holderStale = null;
    }

    // Конструктор десериализации: seen — маска полученных полей, обязательно только error.
    public ApiError(int seen, String error, String hint, String details, String expiresAt, String holderLabel, Integer freeInSec, Boolean holderStale) {
        // Bit 1 is error; the rest are hint 2, details 4, expiresAt 8, holderLabel 16, freeInSec
        // 32 and holderStale 64. For example, seen 35 (1 + 2 + 32) keeps error, hint and freeInSec
        // and nulls the other four, while seen 34 fails because error is absent.
        if (1 != (seen & 1)) {
            TA.f(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.error = error;
        // Each optional field takes its argument only when its bit is set; with the bit clear it
        // becomes null even if a non-null argument was passed.
        if ((seen & 2) == 0) {
            this.hint = null;
        } else {
            this.hint = hint;
        }
        if ((seen & 4) == 0) {
            this.details = null;
        } else {
            this.details = details;
        }
        if ((seen & 8) == 0) {
            this.expiresAt = null;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((seen & 16) == 0) {
            this.holderLabel = null;
        } else {
            this.holderLabel = holderLabel;
        }
        if ((seen & 32) == 0) {
            this.freeInSec = null;
        } else {
            this.freeInSec = freeInSec;
        }
        if ((seen & 64) == 0) {
            this.holderStale = null;
        } else {
            this.holderStale = holderStale;
        }
    }

    public static final void write$Self$app_release(ApiError self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // error is written at index 0 with no condition, matching its required slot in the
        // descriptor.
        output.A(serialDesc, 0, self.error);
        // A null optional field is left out unless output.w returns true. Decoding that output
        // leaves its bit clear and restores null, so a round trip still compares equal.
        if (output.w(serialDesc) || self.hint != null) {
            output.B(serialDesc, 1, StringSerializer.INSTANCE, self.hint);
        }
        if (output.w(serialDesc) || self.details != null) {
            output.B(serialDesc, 2, StringSerializer.INSTANCE, self.details);
        }
        if (output.w(serialDesc) || self.expiresAt != null) {
            output.B(serialDesc, 3, StringSerializer.INSTANCE, self.expiresAt);
        }
        if (output.w(serialDesc) || self.holderLabel != null) {
            output.B(serialDesc, 4, StringSerializer.INSTANCE, self.holderLabel);
        }
        if (output.w(serialDesc) || self.freeInSec != null) {
            output.B(serialDesc, 5, IntSerializer.INSTANCE, self.freeInSec);
        }
        // The last field uses an early return instead of an if block, but the rule is the same:
        // holderStale is skipped when it is null and output.w is false.
        if (!output.w(serialDesc) && self.holderStale == null) {
            return;
        }
        output.B(serialDesc, 6, BooleanSerializer.INSTANCE, self.holderStale);
    }

    @Override
    public final String toString() {
        return "ApiError(error=" + this.error + ", hint=" + this.hint + ", details=" + this.details + ", expiresAt=" + this.expiresAt + ", holderLabel=" + this.holderLabel + ", freeInSec=" + this.freeInSec + ", holderStale=" + this.holderStale + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.error.hashCode();
        // Absent optional fields add 0, so an error with only a code hashes to error.hashCode()
        // multiplied by 31 six times.
        return (((((((((((result * 31) + (this.hint == null ? 0 : this.hint.hashCode())) * 31) + (this.details == null ? 0 : this.details.hashCode())) * 31) + (this.expiresAt == null ? 0 : this.expiresAt.hashCode())) * 31) + (this.holderLabel == null ? 0 : this.holderLabel.hashCode())) * 31) + (this.freeInSec == null ? 0 : this.freeInSec.hashCode())) * 31) + (this.holderStale != null ? this.holderStale.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) other;
        // Intrinsics.areEqual treats two nulls as equal, so optional fields missing on both sides
        // match.
        if (!Intrinsics.areEqual(this.error, apiError.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hint, apiError.hint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, apiError.details)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAt, apiError.expiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.holderLabel, apiError.holderLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.freeInSec, apiError.freeInSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.holderStale, apiError.holderStale)) {
            return false;
        }
        return true;
    }

    @Xn
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = INSTANCE;
            // Seven elements are registered in the same order as the constructor parameters; index
            // n corresponds to seen bit 1 << n, for example index 5 (freeInSec) to bit 32.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.ApiError", $serializer, 7);
            pluginGeneratedSerialDescriptor.l("error", false);
            pluginGeneratedSerialDescriptor.l("hint", true);
            pluginGeneratedSerialDescriptor.l("details", true);
            pluginGeneratedSerialDescriptor.l("expiresAt", true);
            pluginGeneratedSerialDescriptor.l("holderLabel", true);
            pluginGeneratedSerialDescriptor.l("freeInSec", true);
            pluginGeneratedSerialDescriptor.l("holderStale", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Every optional element's serializer is wrapped with Ps0.h, while error uses the bare
            // StringSerializer. The array order follows the descriptor indices.
            return new KSerializer[]{stringSerializer, Ps0.h(stringSerializer), Ps0.h(stringSerializer), Ps0.h(stringSerializer), Ps0.h(stringSerializer), Ps0.h(IntSerializer.INSTANCE), Ps0.h(BooleanSerializer.INSTANCE)};
        }

        @Override
        public final ApiError deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = new CompositeDecoder(decoder.beginStructure(descriptor2));
            // seen collects one bit per decoded index. Locals stay null for fields the input
            // omits, and the constructor then leaves those fields null.
            int seen = 0;
            String error = null;
            String hint = null;
            String details = null;
            String expiresAt = null;
            String holderLabel = null;
            Integer freeInSec = null;
            Boolean holderStale = null;
            boolean reading = true;
            while (reading) {
                int index = input.s(descriptor2);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        error = input.l(descriptor2, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        // The current local is passed in as the field's previous value; it is null
                        // unless the same index already appeared earlier in the input.
                        hint = (String) input.c(descriptor2, 1, StringSerializer.INSTANCE, hint);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        details = (String) input.c(descriptor2, 2, StringSerializer.INSTANCE, details);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        expiresAt = (String) input.c(descriptor2, 3, StringSerializer.INSTANCE, expiresAt);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        holderLabel = (String) input.c(descriptor2, 4, StringSerializer.INSTANCE, holderLabel);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        freeInSec = (Integer) input.c(descriptor2, 5, IntSerializer.INSTANCE, freeInSec);
                        seen |= 32;
                        break;
                    }
                    case 6: {
                        holderStale = (Boolean) input.c(descriptor2, 6, BooleanSerializer.INSTANCE, holderStale);
                        seen |= 64;
                        break;
                    }
                    default: {
                        // Indices above 6 abort decoding instead of being skipped; -1 from input.s
                        // ends the loop above.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.b(descriptor2);
            return new ApiError(seen, error, hint, details, expiresAt, holderLabel, freeInSec, holderStale);
        }

        public final void serialize(Encoder encoder, ApiError value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor2));
            // Null encoder or value fails fast, and the structure is closed only after every field
            // has been emitted.
            write$Self$app_release(value, output, descriptor2);
            output.b(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            serialize(encoder, (ApiError) object);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return Vi0.a_2;
        }
    }
}
