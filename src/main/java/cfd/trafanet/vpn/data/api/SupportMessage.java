/*
 * Models one message in a support conversation and converts it through kotlinx.serialization: an
 * id, a sender role, the text, an optional user name, a creation time and an optional list of
 * SupportAttachment values. Decoding loops over the input properties and sets one mask bit for
 * each property seen. The mask constructor then rejects input that lacks id, role, message or
 * created_at, and it fills in the empty string for a missing user_name and null for missing
 * attachments. writeSelf always writes the four required properties, and writes user_name and
 * attachments only when they differ from those defaults or the encoder asks for defaults. A single
 * ArrayListSerializer, built once in the static $childSerializers array, handles the attachment
 * list in both directions.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.ArrayListSerializer;
import app.core.BuiltinSerializers;
import app.core.FieldChecks;
import app.core.GeneratedDescriptor;
import app.core.GeneratedSerializer;
import app.core.HashCodes;
import app.core.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginHelpers;
import app.core.RuntimeMarker;
import app.core.StringFormatter;
import app.core.StringSerializer;
import app.core.StructureDecoder;
import app.core.StructureEncoder;
import app.core.UnknownFieldException;

public final class SupportMessage {
    public static final int $stable;
    public static final Companion Companion;
    /**
     * Aligned by index with the descriptor elements. Only index 5 (attachments) needs a prebuilt
     * serializer; the other slots are null because those elements use the primitive int and string
     * calls.
     */
    private static final KSerializer[] $childSerializers;
    private final int id;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String role;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String message;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String userName;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String createdAt;
    @org.jetbrains.annotations.Nullable()
    private final java.util.List<cfd.trafanet.vpn.data.api.SupportAttachment> attachments;
    
    static {
        $stable = 8;
        Companion = new Companion();
        // The list serializer wraps SupportAttachment.$serializer.INSTANCE, so each attachment is
        // decoded and encoded by that class's own rules.
        $childSerializers = new KSerializer[]{null, null, null, null, null,
                new ArrayListSerializer(SupportAttachment.$serializer.INSTANCE)};
    }
    
    // Bit n of the mask is set when the property at index n was read; id, role, message and createdAt are required.
    public SupportMessage(int mask, int id, java.lang.String role, java.lang.String message, java.lang.String userName,
            java.lang.String createdAt, List attachments) {
        super();
        // 0x17 is binary 10111, which covers bits 0, 1, 2 and 4: id, role, message and created_at.
        // For example, input without created_at gives mask 0x0F, and 0x0F & 0x17 = 7, not 23, so
        // the missing-field exception is thrown with the descriptor. The throw null is reached
        // only if that helper returns, and it then raises NullPointerException, so construction
        // cannot go on.
        if (23 != (mask & 0x17)) {
            FieldChecks.throwMissingFieldException(mask, 23, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.role = role;
        this.message = message;
        // A missing user_name becomes "", which writeSelf treats as the default and leaves out.
        if ((mask & 8) == 0) {
            this.userName = "";
        } else {
            this.userName = userName;
        }
        this.createdAt = createdAt;
        // Missing attachments stay null rather than becoming an empty list, so getAttachments can
        // return null.
        if ((mask & 0x20) == 0) {
            this.attachments = null;
        } else {
            this.attachments = attachments;
        }
    }
    
    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }
    
    /**
     * Indexes 0, 1, 2 and 4 are written without a condition because the descriptor marks them
     * required. The calls follow index order 0 through 5.
     */
    public static final void writeSelf(SupportMessage message, StructureEncoder output, SerialDescriptor descriptor) {
        KSerializer[] serializers = $childSerializers;
        output.encodeIntElement(0, message.id, descriptor);
        output.encodeStringElement(descriptor, 1, message.role);
        output.encodeStringElement(descriptor, 2, message.message);
        // userName is compared with "", the constructor's default, so a message with an empty user
        // name is written without user_name unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor) || !Intrinsics.areEqual(message.userName, "")) {
            output.encodeStringElement(descriptor, 3, message.userName);
        }
        output.encodeStringElement(descriptor, 4, message.createdAt);
        if (output.shouldEncodeElementDefault(descriptor) || message.attachments != null) {
            // serializers[5] is the list serializer. It goes through encodeNullableElement so that
            // a null list can be written when defaults are encoded.
            output.encodeNullableElement(descriptor, 5, serializers[5], message.attachments);
        }
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.util.List<cfd.trafanet.vpn.data.api.SupportAttachment> getAttachments() {
        return attachments;
    }
    
    public final int getId() {
        return id;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getMessage() {
        return message;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getRole() {
        return role;
    }

    /** The role ("user" for the user's own messages) and text under the names the support screen reads them by. */
    public final java.lang.String getSender() {
        return role;
    }

    public final java.lang.String getText() {
        return message;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportMessage)) {
            return false;
        }
        SupportMessage other = (SupportMessage) o;
        // The fields are compared in declaration order. Intrinsics.areEqual on the lists uses
        // List.equals, which compares the attachments element by element with
        // SupportAttachment.equals.
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(role, other.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(userName, other.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(attachments, other.attachments)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Starts from the id's hash times 31, folds in role, message, userName and createdAt
        // through HashCodes.combine with the multiplier 31, then adds the list hash, or 0 for a
        // null list. It covers the same fields as equals.
        int result = HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(
                java.lang.Integer.hashCode(id) * 31, 31, role), 31, message), 31, userName), 31, createdAt);
        java.util.List<cfd.trafanet.vpn.data.api.SupportAttachment> attachments = this.attachments;
        return result + (attachments == null ? 0 : attachments.hashCode());
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        int id = this.id;
        java.lang.String role = this.role;
        java.lang.String message = this.message;
        java.lang.String userName = this.userName;
        java.lang.String createdAt = this.createdAt;
        java.util.List<cfd.trafanet.vpn.data.api.SupportAttachment> attachments = this.attachments;
        java.lang.StringBuilder builder = new java.lang.StringBuilder("SupportMessage(id=");
        builder.append(id);
        builder.append(", role=");
        builder.append(role);
        builder.append(", message=");
        StringFormatter.appendAll(builder, message, ", userName=", userName, ", createdAt=");
        return builder.append(createdAt).append(", attachments=").append(attachments).append(")").toString();
    }
    
    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final cfd.trafanet.vpn.data.api.SupportMessage.$serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;
        
        static {
            $stable = 8;
            GeneratedDescriptor generated = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.SupportMessage", INSTANCE, 6);
            generated.addElement("id", false);
            generated.addElement("role", false);
            generated.addElement("message", false);
            generated.addElement("user_name", true);
            generated.addElement("created_at", false);
            generated.addElement("attachments", true);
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
            // Wraps the shared list serializer as nullable for element 5. deserialize and
            // writeSelf instead use the unwrapped entry from getChildSerializers, together with
            // the nullable element calls.
            KSerializer attachmentsSerializer = BuiltinSerializers.nullable(SupportMessage.getChildSerializers()[5]);
            KSerializer[] serializers = new KSerializer[6];
            serializers[0] = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = attachmentsSerializer;
            return serializers;
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public final cfd.trafanet.vpn.data.api.SupportMessage deserialize(@org.jetbrains.annotations.NotNull()
        Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(descriptor));
            KSerializer[] serializers = SupportMessage.getChildSerializers();
            int mask = 0;
            int id = 0;
            java.lang.String role = null;
            java.lang.String message = null;
            java.lang.String userName = null;
            java.lang.String createdAt = null;
            List attachments = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // Required elements are read with the primitive decode calls. If id never
                        // appears it stays 0, but the constructor's mask check then rejects the
                        // input.
                        id = input.decodeIntElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        role = input.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        message = input.decodeStringElement(descriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        userName = input.decodeStringElement(descriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        createdAt = input.decodeStringElement(descriptor, 4);
                        mask |= 0x10;
                        continue;
                    case 5:
                        // The list read so far is passed back to the decoder as the old value for
                        // this element.
                        attachments = (List) input.decodeNullableElement(descriptor, 5, serializers[5], attachments);
                        mask |= 0x20;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // The constructor, not this loop, enforces the required fields through the mask.
            return new SupportMessage(mask, id, role, message, userName, createdAt, attachments);
        }
        
        public final void serialize(@org.jetbrains.annotations.NotNull()
        Encoder encoder, @org.jetbrains.annotations.NotNull()
        cfd.trafanet.vpn.data.api.SupportMessage value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            SupportMessage.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
        
        @java.lang.Override()
        public void serialize(Encoder encoder, java.lang.Object value) {
            // Bridge for callers that hold the value as Object. Any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (SupportMessage) value);
        }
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
