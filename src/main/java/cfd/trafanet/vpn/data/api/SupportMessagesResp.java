/*
 * Wraps the list of support messages returned for a conversation and converts it through
 * kotlinx.serialization. Its single messages property is optional: when it is absent from the
 * input, the mask constructor puts in EmptyList.INSTANCE. writeSelf leaves the property out when
 * the list equals that empty list, unless the encoder asks for defaults. The list serializer is
 * built once in $childSerializers from SupportMessage.$serializer, so each element is decoded by
 * SupportMessage's own rules, including its required-field check.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.ArrayListSerializer;
import app.core.EmptyList;
import app.core.GeneratedDescriptor;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginHelpers;
import app.core.RuntimeMarker;
import app.core.StructureDecoder;
import app.core.StructureEncoder;
import app.core.UnknownFieldException;

public final class SupportMessagesResp {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    /**
     * The single ArrayListSerializer for element 0, shared by childSerializers, deserialize and
     * writeSelf.
     */
    private static final KSerializer[] $childSerializers = {new ArrayListSerializer(SupportMessage.$serializer.INSTANCE)};
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<cfd.trafanet.vpn.data.api.SupportMessage> messages;
    
    // Without the messages property the list defaults to the empty list.
    public SupportMessagesResp(int mask, List messages) {
        super();
        // Bit 0 is the only bit. For example, decoding an empty object leaves the mask at 0 and
        // yields an empty list, so a missing property never produces a null list.
        if ((mask & 1) == 0) {
            this.messages = EmptyList.INSTANCE;
        } else {
            this.messages = messages;
        }
    }
    
    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }
    
    public static final void writeSelf(SupportMessagesResp resp, StructureEncoder output, SerialDescriptor descriptor) {
        KSerializer[] serializers = $childSerializers;
        // The list is written only when it differs from EmptyList.INSTANCE or when defaults are
        // requested.
        if (output.shouldEncodeElementDefault(descriptor) || !Intrinsics.areEqual(resp.messages, EmptyList.INSTANCE)) {
            // encodeElement is used rather than the nullable form because this element has no
            // nullable wrapper.
            output.encodeElement(descriptor, 0, serializers[0], resp.messages);
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<cfd.trafanet.vpn.data.api.SupportMessage> getMessages() {
        return messages;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportMessagesResp)) {
            return false;
        }
        SupportMessagesResp resp = (SupportMessagesResp) o;
        if (!Intrinsics.areEqual(messages, resp.messages)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Calls hashCode on messages without a null check, relying on the constructor's empty-list
        // default.
        return messages.hashCode();
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "SupportMessagesResp(messages=" + messages + ")";
    }
    
    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final cfd.trafanet.vpn.data.api.SupportMessagesResp.$serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;
        
        static {
            $stable = 8;
            GeneratedDescriptor generated = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.SupportMessagesResp", INSTANCE, 1);
            generated.addElement("messages", true);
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
            return new KSerializer[]{SupportMessagesResp.getChildSerializers()[0]};
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public final cfd.trafanet.vpn.data.api.SupportMessagesResp deserialize(@org.jetbrains.annotations.NotNull()
        Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(descriptor));
            KSerializer[] serializers = SupportMessagesResp.getChildSerializers();
            List messages = null;
            boolean reading = true;
            int mask = 0;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                // -1 ends the loop and 0 is the only valid index. Any other index throws
                // UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The mask is set to 1 rather than OR-ed because there is only one bit.
                    messages = (List) input.decodeElement(descriptor, 0, serializers[0], messages);
                    mask = 1;
                    continue;
                }
                reading = false;
            }
            input.endStructure(descriptor);
            // The mask tells the constructor whether to keep the decoded list or use the empty
            // default.
            return new SupportMessagesResp(mask, messages);
        }
        
        public final void serialize(@org.jetbrains.annotations.NotNull()
        Encoder encoder, @org.jetbrains.annotations.NotNull()
        cfd.trafanet.vpn.data.api.SupportMessagesResp value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            SupportMessagesResp.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
        
        @java.lang.Override()
        public void serialize(Encoder encoder, java.lang.Object value) {
            // Bridge for callers that hold the value as Object. Any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (SupportMessagesResp) value);
        }
    }
    
    /** The form in which Kotlin callers ask for the serializer: SupportMessagesResp.serializer(). */
    public static KSerializer<SupportMessagesResp> serializer() {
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
