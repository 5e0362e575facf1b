/*
 * Holds the reply to sending a support message, which carries at most one optional integer id read
 * from the internal_ticket_id property, and converts it through kotlinx.serialization. Decoding
 * loops over the input, accepts only element index 0, and passes a one-bit mask to the
 * constructor. The constructor leaves the id null when the property was absent. Encoding through
 * serialize hands off to writeSelf, which writes the id only when it is non-null or the encoder
 * asks for defaults.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BuiltinSerializers;
import app.core.GeneratedDescriptor;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginHelpers;
import app.core.RuntimeMarker;
import app.core.StructureDecoder;
import app.core.StructureEncoder;
import app.core.UnknownFieldException;

public final class SupportSendResp {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    /**
     * A boxed Integer, so both a missing property and an explicit null stay null rather than
     * becoming 0.
     */
    private final java.lang.Integer internalTicketId;
    
    // Without the internal_ticket_id property the id stays null.
    public SupportSendResp(int mask, @org.jetbrains.annotations.Nullable()
    java.lang.Integer internalTicketId) {
        super();
        // For example, decoding an empty object gives mask 0 and a null id, while decoding a value
        // of 42 gives mask 1 and id 42.
        if ((mask & 1) == 0) {
            this.internalTicketId = null;
        } else {
            this.internalTicketId = internalTicketId;
        }
    }
    
    public static final void writeSelf(SupportSendResp resp, StructureEncoder output, SerialDescriptor descriptor) {
        // A null id is left out unless shouldEncodeElementDefault asks for defaults, and then it
        // is written as an explicit null through the nullable element call.
        if (output.shouldEncodeElementDefault(descriptor) || resp.internalTicketId != null) {
            output.encodeNullableElement(descriptor, 0, IntSerializer.INSTANCE, resp.internalTicketId);
        }
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportSendResp)) {
            return false;
        }
        SupportSendResp resp = (SupportSendResp) o;
        if (!Intrinsics.areEqual(internalTicketId, resp.internalTicketId)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        java.lang.Integer internalTicketId = this.internalTicketId;
        // A null id hashes to 0, which agrees with equals, where two null ids compare equal.
        return internalTicketId == null ? 0 : internalTicketId.hashCode();
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // Through string concatenation a null id prints as the text null.
        return "SupportSendResp(internalTicketId=" + internalTicketId + ")";
    }
    
    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final cfd.trafanet.vpn.data.api.SupportSendResp.$serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;
        
        static {
            $stable = 8;
            GeneratedDescriptor generated = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.SupportSendResp", INSTANCE, 1);
            // true marks the property as optional, so an empty object decodes without a
            // missing-field error.
            generated.addElement("internal_ticket_id", true);
            descriptor = generated;
        }
        
        private $serializer() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public KSerializer[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public final KSerializer[] childSerializers() {
            // The one element is a nullable Int, which matches the nullable decode and encode
            // calls.
            return new KSerializer[]{BuiltinSerializers.nullable(IntSerializer.INSTANCE)};
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public final cfd.trafanet.vpn.data.api.SupportSendResp deserialize(@org.jetbrains.annotations.NotNull()
        Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(descriptor));
            java.lang.Integer ticketId = null;
            boolean reading = true;
            int mask = 0;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // An explicit null still sets the mask, so the constructor keeps the decoded
                    // null; the result is the same as for a missing property.
                    ticketId = (java.lang.Integer) input.decodeNullableElement(descriptor, 0, IntSerializer.INSTANCE, ticketId);
                    mask = 1;
                    continue;
                }
                reading = false;
            }
            input.endStructure(descriptor);
            // The mask tells the constructor whether to keep the decoded id or fall back to null.
            return new SupportSendResp(mask, ticketId);
        }
        
        public final void serialize(@org.jetbrains.annotations.NotNull()
        Encoder encoder, @org.jetbrains.annotations.NotNull()
        cfd.trafanet.vpn.data.api.SupportSendResp value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            SupportSendResp.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
        
        @java.lang.Override()
        public void serialize(Encoder encoder, java.lang.Object value) {
            // Bridge for callers that hold the value as Object. Any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (SupportSendResp) value);
        }
    }
    
    /** The form in which Kotlin callers ask for the serializer: SupportSendResp.serializer(). */
    public static KSerializer<SupportSendResp> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final KSerializer serializer() {
            // Always returns the same $serializer.INSTANCE.
            return $serializer.INSTANCE;
        }
    }
}
