/*
 * Holds a two-field response record, an ok flag and a deleted count, and converts it to and from
 * kotlinx.serialization formats. Both elements are optional. The $serializer decoder collects
 * whatever it finds plus a bitmask of what it saw, and the constructor replaces anything unseen
 * with false or 0. write$Self drops each element equal to its default unless the encoder asks for
 * defaults, so an input with no elements and one with ok false and deleted 0 decode to equal
 * instances.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BooleanSerializer;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedDeclaration;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.PluginHelperInterfacesKt;
import app.core.UnknownFieldException;

public final class AutopayCancelResponse {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final boolean ok;
    private final int deleted;

    /**
     * Bit 1 of seen0 marks ok and bit 2 marks deleted. For example, seen0 = 2 with deleted = 3
     * yields ok false and deleted 3, whatever ok argument was passed.
     */
    public AutopayCancelResponse(int seen0, int deleted, boolean ok) {
        this.ok = (seen0 & 1) == 0 ? false : ok;
        if ((seen0 & 2) == 0) {
            this.deleted = 0;
        } else {
            this.deleted = deleted;
        }
    }

    /**
     * Each element is compared with the default the constructor fills in, so a round trip keeps
     * the values: a skipped ok reads back as false and a skipped deleted as 0.
     */
    public static final void write$Self(AutopayCancelResponse self, CompositeEncoder compositeEncoder, SerialDescriptor serialDesc) {
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc) || self.ok) {
            compositeEncoder.encodeBooleanElement(serialDesc, 0, self.ok);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc) || self.deleted != 0) {
            compositeEncoder.encodeIntElement(serialDesc, 1, self.deleted);
        }
    }

    public final int getDeleted() {
        return this.deleted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutopayCancelResponse)) {
            return false;
        }
        AutopayCancelResponse autopayCancelResponse = (AutopayCancelResponse) obj;
        if (this.ok != autopayCancelResponse.ok || this.deleted != autopayCancelResponse.deleted) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, so ok true with deleted 2 hashes
        // to 1231 * 31 + 2 = 38163.
        return (Boolean.hashCode(this.ok) * 31) + Integer.hashCode(this.deleted);
    }

    @Override
    public final String toString() {
        return "AutopayCancelResponse(ok=" + this.ok + ", deleted=" + this.deleted + ")";
    }

    @GeneratedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Both elements are registered optional, matching the constructor defaults; index 0 is
            // ok and index 1 is deleted.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.AutopayCancelResponse", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("ok", true);
            pluginGeneratedSerialDescriptor.addElement("deleted", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Indexed like the descriptor: boolean for ok, int for deleted.
            return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final AutopayCancelResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = new CompositeDecoder(decoder.beginStructure(serialDescriptor));
            boolean reading = true;
            int seen = 0;
            boolean ok = false;
            int deleted = 0;
            // The loop runs until index -1. Each hit overwrites its local and sets its bit, so a
            // repeated key keeps the last value.
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    ok = composite.decodeBooleanElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    deleted = composite.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    // Only indexes 0 and 1 are known; anything else stops decoding.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Arguments follow the constructor's order (mask, deleted, ok), not descriptor order.
            return new AutopayCancelResponse(seen, deleted, ok);
        }

        /**
         * Begins the structure, lets write$Self emit the elements, then ends it; both the encoder
         * and the value must be non-null.
         */
        public final void serialize(Encoder encoder, AutopayCancelResponse autopayCancelResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(autopayCancelResponse, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = new CompositeEncoder(encoder.beginStructure(serialDescriptor));
            AutopayCancelResponse.write$Self(autopayCancelResponse, composite, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AutopayCancelResponse) value);
        }
    }

    /** The form in which Kotlin callers ask for the serializer: AutopayCancelResponse.serializer(). */
    public static KSerializer<AutopayCancelResponse> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
