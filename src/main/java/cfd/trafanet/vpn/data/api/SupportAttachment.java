/*
 * Holds one file attached to a support message and converts it to and from a structured format
 * through kotlinx.serialization. Decoding runs through $serializer.deserialize, which reads
 * properties in any order, records in a bit mask which ones were seen, and passes the values and
 * the mask to the mask constructor, where every property that was not seen ends up null. Encoding
 * runs through $serializer.serialize, which opens a structure and hands the work to writeSelf, and
 * writeSelf skips null properties unless the encoder asks for defaults. All six properties are
 * optional and nullable, so an empty object decodes to an instance with every field null.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BuiltinSerializers;
import app.core.GeneratedDescriptor;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.LongSerializer;
import app.core.PluginHelpers;
import app.core.RuntimeMarker;
import app.core.StringFormatter;
import app.core.StringSerializer;
import app.core.StructureDecoder;
import app.core.StructureEncoder;
import app.core.UnknownFieldException;

/**
 * Equality, hashing and the text form cover all six properties, so two attachments match only when
 * every field matches, nulls included.
 */
public final class SupportAttachment {
    public static final int $stable = 0;
    /**
     * The single Companion instance through which the static serializer() reaches
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    /**
     * The fields map to the wire names file_id, url, file_name, file_type, mime_type and
     * file_size, in that index order in the descriptor, and any of them may be null.
     */
    private final java.lang.String fileId;
    private final java.lang.String url;
    private final java.lang.String fileName;
    private final java.lang.String fileType;
    private final java.lang.String mimeType;
    /**
     * fileSize is a boxed Long, so a missing or null size stays null instead of becoming 0.
     */
    private final java.lang.Long fileSize;
    
    // Bit n of the mask is set when the property at index n was read.
    public SupportAttachment(int mask, @org.jetbrains.annotations.Nullable()
    java.lang.String fileId, @org.jetbrains.annotations.Nullable()
    java.lang.String url, @org.jetbrains.annotations.Nullable()
    java.lang.String fileName, @org.jetbrains.annotations.Nullable()
    java.lang.String fileType, @org.jetbrains.annotations.Nullable()
    java.lang.String mimeType, @org.jetbrains.annotations.Nullable()
    java.lang.Long fileSize) {
        super();
        // mask & 1 tests index 0 (file_id). For example, decoding an object that holds only url
        // gives mask 2, so url keeps its value and fileId is set to null whatever argument was
        // passed.
        if ((mask & 1) == 0) {
            this.fileId = null;
        } else {
            this.fileId = fileId;
        }
        if ((mask & 2) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((mask & 4) == 0) {
            this.fileName = null;
        } else {
            this.fileName = fileName;
        }
        if ((mask & 8) == 0) {
            this.fileType = null;
        } else {
            this.fileType = fileType;
        }
        // 0x10 and 0x20 are bits 4 and 5, the indexes of mime_type and file_size.
        if ((mask & 0x10) == 0) {
            this.mimeType = null;
        } else {
            this.mimeType = mimeType;
        }
        if ((mask & 0x20) == 0) {
            this.fileSize = null;
        } else {
            this.fileSize = fileSize;
        }
    }
    
    /**
     * Writes each property at its descriptor index. A null property is left out entirely unless
     * shouldEncodeElementDefault reports that defaults must be written, and then it is written as
     * an explicit null. The indexes 0 to 5 here must stay in step with the order of the addElement
     * calls in $serializer and with the mask bits in the constructor.
     */
    public static final void writeSelf(SupportAttachment attachment, StructureEncoder output, SerialDescriptor descriptor) {
        if (output.shouldEncodeElementDefault(descriptor) || attachment.fileId != null) {
            output.encodeNullableElement(descriptor, 0, StringSerializer.INSTANCE, attachment.fileId);
        }
        if (output.shouldEncodeElementDefault(descriptor) || attachment.url != null) {
            output.encodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, attachment.url);
        }
        if (output.shouldEncodeElementDefault(descriptor) || attachment.fileName != null) {
            output.encodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, attachment.fileName);
        }
        if (output.shouldEncodeElementDefault(descriptor) || attachment.fileType != null) {
            output.encodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, attachment.fileType);
        }
        if (output.shouldEncodeElementDefault(descriptor) || attachment.mimeType != null) {
            output.encodeNullableElement(descriptor, 4, StringSerializer.INSTANCE, attachment.mimeType);
        }
        if (output.shouldEncodeElementDefault(descriptor) || attachment.fileSize != null) {
            // This is the only element that uses LongSerializer, so changing the type of fileSize
            // means changing this call and childSerializers together.
            output.encodeNullableElement(descriptor, 5, LongSerializer.INSTANCE, attachment.fileSize);
        }
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFileId() {
        return fileId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getFileName() {
        return fileName;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMimeType() {
        return mimeType;
    }

    /** The file id and name under the names the support screen reads them by. */
    public final java.lang.String getId() {
        return fileId;
    }

    public final java.lang.String getName() {
        return fileName;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportAttachment)) {
            return false;
        }
        SupportAttachment attachment = (SupportAttachment) o;
        // Intrinsics.areEqual treats two nulls as equal, so attachments with the same missing
        // fields compare equal.
        if (!Intrinsics.areEqual(fileId, attachment.fileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, attachment.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileName, attachment.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileType, attachment.fileType)) {
            return false;
        }
        if (!Intrinsics.areEqual(mimeType, attachment.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileSize, attachment.fileSize)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        java.lang.String fileId = this.fileId;
        // Each field adds its hash, or 0 when it is null, and the running total is multiplied by
        // 31 before the next field, in the same order as equals. For example, with only fileSize
        // set to 5L the result is 5, because every earlier term is 0 and Long.hashCode(5) is 5.
        int result = (fileId == null ? 0 : fileId.hashCode()) * 31;
        java.lang.String url = this.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        java.lang.String fileName = this.fileName;
        result = (result + (fileName == null ? 0 : fileName.hashCode())) * 31;
        java.lang.String fileType = this.fileType;
        result = (result + (fileType == null ? 0 : fileType.hashCode())) * 31;
        java.lang.String mimeType = this.mimeType;
        result = (result + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
        java.lang.Long fileSize = this.fileSize;
        return result + (fileSize != null ? fileSize.hashCode() : 0);
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        java.lang.String fileId = this.fileId;
        java.lang.String url = this.url;
        java.lang.String fileName = this.fileName;
        java.lang.String fileType = this.fileType;
        java.lang.String mimeType = this.mimeType;
        java.lang.Long fileSize = this.fileSize;
        // Builds the text SupportAttachment(fileId=..., fileSize=...) in field order.
        // StringFormatter supplies the leading pieces and the StringBuilder appends the rest.
        java.lang.StringBuilder builder = StringFormatter.builderOf("SupportAttachment(fileId=", fileId, ", url=", url, ", fileName=");
        StringFormatter.appendAll(builder, fileName, ", fileType=", fileType, ", mimeType=");
        return builder.append(mimeType).append(", fileSize=").append(fileSize).append(")").toString();
    }
    
    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final cfd.trafanet.vpn.data.api.SupportAttachment.$serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;
        
        static {
            $stable = 8;
            // 6 is the element count and must match the number of addElement calls below.
            GeneratedDescriptor generated = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.SupportAttachment", INSTANCE, 6);
            generated.addElement("file_id", true);
            generated.addElement("url", true);
            generated.addElement("file_name", true);
            generated.addElement("file_type", true);
            generated.addElement("mime_type", true);
            generated.addElement("file_size", true);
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable serializer per element, in index order: five for strings, then a Long
            // serializer for file_size.
            return new KSerializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer),
                    BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer),
                    BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(LongSerializer.INSTANCE)};
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public final cfd.trafanet.vpn.data.api.SupportAttachment deserialize(@org.jetbrains.annotations.NotNull()
        Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureDecoder input = new StructureDecoder(decoder.beginStructure(descriptor));
            int mask = 0;
            java.lang.String fileId = null;
            java.lang.String url = null;
            java.lang.String fileName = null;
            java.lang.String fileType = null;
            java.lang.String mimeType = null;
            java.lang.Long fileSize = null;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex returns the index of the next property, or -1 when the
                // structure ends. Any other index falls to default and throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // The previous value is passed in as the old value. The mask bit is set
                        // whether the decoded value is null or not, so an explicit null and a
                        // missing property both end with a null field.
                        fileId = (java.lang.String) input.decodeNullableElement(descriptor, 0, StringSerializer.INSTANCE, fileId);
                        mask |= 1;
                        continue;
                    case 1:
                        url = (java.lang.String) input.decodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, url);
                        mask |= 2;
                        continue;
                    case 2:
                        fileName = (java.lang.String) input.decodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, fileName);
                        mask |= 4;
                        continue;
                    case 3:
                        fileType = (java.lang.String) input.decodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, fileType);
                        mask |= 8;
                        continue;
                    case 4:
                        mimeType = (java.lang.String) input.decodeNullableElement(descriptor, 4, StringSerializer.INSTANCE, mimeType);
                        mask |= 0x10;
                        continue;
                    case 5:
                        fileSize = (java.lang.Long) input.decodeNullableElement(descriptor, 5, LongSerializer.INSTANCE, fileSize);
                        mask |= 0x20;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure closes the object on the decoder before the instance is built from the
            // collected values and the mask.
            input.endStructure(descriptor);
            return new SupportAttachment(mask, fileId, url, fileName, fileType, mimeType, fileSize);
        }
        
        public final void serialize(@org.jetbrains.annotations.NotNull()
        Encoder encoder, @org.jetbrains.annotations.NotNull()
        cfd.trafanet.vpn.data.api.SupportAttachment value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureEncoder output = new StructureEncoder(encoder.beginStructure(descriptor));
            // writeSelf decides which properties are written, and serialize only opens and closes
            // the structure around it.
            SupportAttachment.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
        
        @java.lang.Override()
        public void serialize(Encoder encoder, java.lang.Object value) {
            // Bridge for callers that hold the value as Object. A value of any other type fails
            // the cast with ClassCastException.
            serialize(encoder, (SupportAttachment) value);
        }
    }
    
    /** The form in which Kotlin callers ask for the serializer: SupportAttachment.serializer(). */
    public static KSerializer<SupportAttachment> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final KSerializer serializer() {
            // Always returns the same $serializer.INSTANCE, so every caller shares one descriptor.
            return $serializer.INSTANCE;
        }
    }
}
