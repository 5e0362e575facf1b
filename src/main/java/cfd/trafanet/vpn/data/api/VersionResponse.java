/*
 * Holds an integer versionCode, three optional strings and a boolean flag named required as an
 * immutable value, with its own kotlinx.serialization serializer. Decoding collects elements by
 * index in $serializer.deserialize, building a bit mask of what was seen, and passes it to the
 * public constructor. Only versionCode is mandatory there, the optional strings fall back to null,
 * and required falls back to false. Encoding goes through serialize into write$Self, which omits
 * null strings and a false flag unless defaults are forced, so omitted values decode back to the
 * same defaults.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.StructureReader;
import app.core.StructureWriter;
import app.core.StringFormatter;
import app.core.SerializerExtensions;
import app.core.BooleanSerializer;
import app.core.SerializationErrors;
import app.core.SerializerArrays;
import app.core.RuntimeMarker;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import app.core.StringSerializer;
import app.core.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownFieldException;

public final class VersionResponse {
    public static final int $stable = 0;
    private final int versionCode;
    @org.jetbrains.annotations.Nullable
    private final String version;
    @org.jetbrains.annotations.Nullable
    private final String apkUrl;
    @org.jetbrains.annotations.Nullable
    private final String changelog;
    /**
     * required is a primitive, so an absent element is stored as false rather than null.
     */
    private final boolean required;

    public static final VersionResponse.Companion Companion = new VersionResponse.Companion();

    // Конструктор десериализации: seen1 — битовая маска прочитанных полей.
    public VersionResponse(
        int seen1,
        int versionCode,
        String version,
        String apkUrl,
        String changelog,
        boolean required
    ) {
        // Only bit 1, versionCode, is mandatory. For seen1 = 19 (binary 10011) the check passes,
        // apkUrl and changelog become null, and version and required keep their decoded values.
        if (1 != (seen1 & 1)) {
            SerializationErrors.throwMissingFields(seen1, 1, $serializer.INSTANCE.getDescriptor());
            // throw null closes the path for definite assignment of the final fields and runs only
            // if throwMissingFields returns.
            throw null;
        }
        this.versionCode = versionCode;
        if ((seen1 & 2) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
        if ((seen1 & 4) == 0) {
            this.apkUrl = null;
        } else {
            this.apkUrl = apkUrl;
        }
        if ((seen1 & 8) == 0) {
            this.changelog = null;
        } else {
            this.changelog = changelog;
        }
        // An absent required element becomes false, which is the same value write$Self leaves out.
        if ((seen1 & 16) == 0) {
            this.required = false;
        } else {
            this.required = required;
        }
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    @org.jetbrains.annotations.Nullable
    public final String getVersion() {
        return this.version;
    }

    @org.jetbrains.annotations.Nullable
    public final String getApkUrl() {
        return this.apkUrl;
    }

    @org.jetbrains.annotations.Nullable
    public final String getChangelog() {
        return this.changelog;
    }

    public final boolean getRequired() {
        return this.required;
    }

    public static final void write$Self(
        @org.jetbrains.annotations.NotNull
        VersionResponse self,
        @org.jetbrains.annotations.NotNull
        StructureWriter output,
        @org.jetbrains.annotations.NotNull
        SerialDescriptor serialDesc
    ) {
        // versionCode is written unconditionally because the constructor rejects input without it.
        output.writeInt(0, self.versionCode, serialDesc);
        if (output.shouldWriteDefaults(serialDesc) || self.version != null) {
            output.writeNullable(serialDesc, 1, StringSerializer.INSTANCE, self.version);
        }

        if (output.shouldWriteDefaults(serialDesc) || self.apkUrl != null) {
            output.writeNullable(serialDesc, 2, StringSerializer.INSTANCE, self.apkUrl);
        }

        if (output.shouldWriteDefaults(serialDesc) || self.changelog != null) {
            output.writeNullable(serialDesc, 3, StringSerializer.INSTANCE, self.changelog);
        }

        // required is written only when true unless defaults are forced. A false value is left out
        // and decodes back to false through the cleared bit.
        if (output.shouldWriteDefaults(serialDesc) || self.required) {
            output.writeBoolean(serialDesc, 4, self.required);
        }
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        int versionCode = this.versionCode;
        String version = this.version;
        String apkUrl = this.apkUrl;
        String changelog = this.changelog;
        boolean required = this.required;
        StringBuilder builder = new StringBuilder("VersionResponse(versionCode=");
        builder.append(versionCode);
        builder.append(", version=");
        // version is appended directly, so a null value prints as null.
        builder.append(version);
        builder.append(", apkUrl=");
        StringFormatter.appendParts(builder, apkUrl, ", changelog=", changelog, ", required=");
        return builder.append(required).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme as equals' field order, with null strings adding 0. The flag
        // is added last through Boolean.hashCode, which gives 1231 for true and 1237 for false,
        // with no final multiply.
        int result = Integer.hashCode(this.versionCode) * 31;
        String version = this.version;
        result = (result + (version == null ? 0 : version.hashCode())) * 31;
        String apkUrl = this.apkUrl;
        result = (result + (apkUrl == null ? 0 : apkUrl.hashCode())) * 31;
        String changelog = this.changelog;
        result = (result + (changelog != null ? changelog.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.required) + result;
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VersionResponse)) {
            return false;
        } else {
            VersionResponse that = (VersionResponse) other;
            // The comparisons follow the field order used in hashCode, so any field added to one
            // must be added to the other.
            if (this.versionCode != that.versionCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.version, that.version)) {
                return false;
            } else if (!Intrinsics.areEqual(this.apkUrl, that.apkUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changelog, that.changelog)) {
                return false;
            } else {
                return this.required == that.required;
            }
        }
    }

    /** The form in which Kotlin callers ask for the serializer: VersionResponse.serializer(). */
    public static KSerializer<VersionResponse> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer<VersionResponse> serializer() {
            // Every call returns the single shared $serializer instance.
            return VersionResponse.$serializer.INSTANCE;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final VersionResponse.$serializer INSTANCE;
        public static final int $stable = 8;

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            VersionResponse.$serializer serializer = new VersionResponse.$serializer();
            INSTANCE = serializer;
            // Five elements with indices 0 to 4 in this order. Only versionCode is registered as
            // non-optional, matching mask 1 in the constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.VersionResponse", serializer, 5);
            serialDesc.addElement("versionCode", false);
            serialDesc.addElement("version", true);
            serialDesc.addElement("apkUrl", true);
            serialDesc.addElement("changelog", true);
            serialDesc.addElement("required", true);
            descriptor = serialDesc;
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public KSerializer[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public final KSerializer[] childSerializers() {
            // The three optional strings get nullable wrappers, and the flag uses the plain
            // BooleanSerializer at position 4.
            KSerializer versionSerializer = SerializerExtensions.nullable(StringSerializer.INSTANCE);
            KSerializer apkUrlSerializer = SerializerExtensions.nullable(StringSerializer.INSTANCE);
            KSerializer changelogSerializer = SerializerExtensions.nullable(StringSerializer.INSTANCE);
            return new KSerializer[]{IntSerializer.INSTANCE, versionSerializer, apkUrlSerializer, changelogSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public final VersionResponse deserialize(@org.jetbrains.annotations.NotNull Decoder decoder) {
            // Works like a switch written as nested ifs: -1 stops the loop, 0 to 4 read that
            // element and set bit 1 shifted by the index, and any other index throws. A body
            // holding only versionCode gives seen = 1, so the strings stay null and required stays
            // false.
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureReader reader = new StructureReader(decoder.beginStructure(descriptor));
            boolean reading = true;
            int seen = 0;
            int versionCode = 0;
            // required starts as false, the same value the constructor uses when bit 16 is clear.
            boolean required = false;
            String version = null;
            String apkUrl = null;
            String changelog = null;

            while (reading) {
                int index = reader.nextIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }

                                    required = reader.readBoolean(descriptor, 4);
                                    seen |= 16;
                                } else {
                                    // Each readNullable call gets the current value as its
                                    // previous one. A repeated element is read again and the later
                                    // result is kept.
                                    changelog = (String) reader.readNullable(descriptor, 3, StringSerializer.INSTANCE, changelog);
                                    seen |= 8;
                                }
                            } else {
                                apkUrl = (String) reader.readNullable(descriptor, 2, StringSerializer.INSTANCE, apkUrl);
                                seen |= 4;
                            }
                        } else {
                            version = (String) reader.readNullable(descriptor, 1, StringSerializer.INSTANCE, version);
                            seen |= 2;
                        }
                    } else {
                        versionCode = reader.readInt(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }

            // The structure is closed before construction, so the mandatory-field check runs on
            // the complete mask.
            reader.end(descriptor);
            return new VersionResponse(seen, versionCode, version, apkUrl, changelog, required);
        }

        public final void serialize(@org.jetbrains.annotations.NotNull Encoder encoder, @org.jetbrains.annotations.NotNull VersionResponse value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            // Opens a structure for the descriptor, lets write$Self write the elements, then
            // closes it.
            StructureWriter writer = new StructureWriter(encoder.beginStructure(descriptor));
            VersionResponse.write$Self(value, writer, descriptor);
            writer.end(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (VersionResponse) value);
        }
    }
}
