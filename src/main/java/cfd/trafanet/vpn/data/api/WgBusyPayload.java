/*
 * Holds a payload of one error string and four optional values, holderLabel, freeInSec,
 * holderStale and userServiceId, with its own kotlinx.serialization serializer. Every element is
 * registered as optional, so the constructor has no missing-field check. Instead it turns an
 * absent error into "" and the other absent values into null, using the bit mask built by
 * $serializer.deserialize. Encoding goes through serialize into write$Self, which skips an empty
 * error and null values unless defaults are forced. Element indices 0 to 4 must agree across the
 * descriptor, childSerializers, deserialize and write$Self.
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
import app.core.SerializerArrays;
import app.core.RuntimeMarker;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import app.core.StringSerializer;
import app.core.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownFieldException;

public final class WgBusyPayload {
    public static final int $stable = 0;
    /**
     * error is non-null by construction and holds "" when the element was absent.
     */
    private final String error;
    @org.jetbrains.annotations.Nullable
    private final String holderLabel;
    @org.jetbrains.annotations.Nullable
    private final Integer freeInSec;
    /**
     * The three boxed fields keep absence as null, which is distinct from false or 0.
     */
    @org.jetbrains.annotations.Nullable
    private final Boolean holderStale;
    @org.jetbrains.annotations.Nullable
    private final Integer userServiceId;

    public static final WgBusyPayload.Companion Companion = new WgBusyPayload.Companion();

    // Конструктор десериализации: seen1 — битовая маска прочитанных полей.
    public WgBusyPayload(int seen1, String error, String holderLabel, Integer freeInSec, Boolean holderStale, Integer userServiceId) {
        // No mask check comes first because nothing is mandatory. For input {"freeInSec":30},
        // seen1 is 4, so error becomes "" regardless of the passed argument, freeInSec is 30, and
        // the rest are null.
        this.error = (seen1 & 1) == 0 ? "" : error;
        // Each optional field keeps the argument only when its bit is set, so placeholder
        // arguments for unread elements are dropped.
        if ((seen1 & 2) == 0) {
            this.holderLabel = null;
        } else {
            this.holderLabel = holderLabel;
        }

        if ((seen1 & 4) == 0) {
            this.freeInSec = null;
        } else {
            this.freeInSec = freeInSec;
        }

        if ((seen1 & 8) == 0) {
            this.holderStale = null;
        } else {
            this.holderStale = holderStale;
        }

        if ((seen1 & 16) == 0) {
            this.userServiceId = null;
        } else {
            this.userServiceId = userServiceId;
        }
    }

    @org.jetbrains.annotations.NotNull
    public final String getError() {
        return this.error;
    }

    @org.jetbrains.annotations.Nullable
    public final String getHolderLabel() {
        return this.holderLabel;
    }

    @org.jetbrains.annotations.Nullable
    public final Integer getFreeInSec() {
        return this.freeInSec;
    }

    @org.jetbrains.annotations.Nullable
    public final Boolean getHolderStale() {
        return this.holderStale;
    }

    public static final void write$Self(
        @org.jetbrains.annotations.NotNull
        WgBusyPayload self,
        @org.jetbrains.annotations.NotNull
        StructureWriter output,
        @org.jetbrains.annotations.NotNull
        SerialDescriptor serialDesc
    ) {
        // error is omitted when it equals "", the constructor's fallback, unless defaults are
        // forced. An empty error therefore round-trips through its cleared bit.
        if (output.shouldWriteDefaults(serialDesc) || !Intrinsics.areEqual(self.error, "")) {
            output.writeString(serialDesc, 0, self.error);
        }

        if (output.shouldWriteDefaults(serialDesc) || self.holderLabel != null) {
            output.writeNullable(serialDesc, 1, StringSerializer.INSTANCE, self.holderLabel);
        }

        // freeInSec and userServiceId use IntSerializer and holderStale uses BooleanSerializer,
        // matching their positions in childSerializers and deserialize.
        if (output.shouldWriteDefaults(serialDesc) || self.freeInSec != null) {
            output.writeNullable(serialDesc, 2, IntSerializer.INSTANCE, self.freeInSec);
        }

        if (output.shouldWriteDefaults(serialDesc) || self.holderStale != null) {
            output.writeNullable(serialDesc, 3, BooleanSerializer.INSTANCE, self.holderStale);
        }

        if (output.shouldWriteDefaults(serialDesc) || self.userServiceId != null) {
            output.writeNullable(serialDesc, 4, IntSerializer.INSTANCE, self.userServiceId);
        }
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        String error = this.error;
        String holderLabel = this.holderLabel;
        Integer freeInSec = this.freeInSec;
        Boolean holderStale = this.holderStale;
        Integer userServiceId = this.userServiceId;
        // Starts the text through StringFormatter.newBuilder with error and holderLabel, then
        // appends the boxed fields directly, so null values print as null.
        return StringFormatter.newBuilder("WgBusyPayload(error=", error, ", holderLabel=", holderLabel, ", freeInSec=").append(freeInSec)
                .append(", holderStale=").append(holderStale).append(", userServiceId=").append(userServiceId)
                .append(")").toString();
    }

    @Override
    public final int hashCode() {
        // error.hashCode() runs without a null check; the constructor substitutes "" when the
        // error element was absent.
        int result = this.error.hashCode() * 31;
        String holderLabel = this.holderLabel;
        // Each nullable field adds 0 when null before the multiply by 31, using the same order as
        // equals.
        result = (result + (holderLabel == null ? 0 : holderLabel.hashCode())) * 31;
        Integer freeInSec = this.freeInSec;
        result = (result + (freeInSec == null ? 0 : freeInSec.hashCode())) * 31;
        Boolean holderStale = this.holderStale;
        result = (result + (holderStale == null ? 0 : holderStale.hashCode())) * 31;
        Integer userServiceId = this.userServiceId;
        // The last field is added without a trailing multiply.
        return result + (userServiceId != null ? userServiceId.hashCode() : 0);
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WgBusyPayload)) {
            return false;
        } else {
            WgBusyPayload that = (WgBusyPayload) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, which
            // matches the null-as-0 hashing above.
            if (!Intrinsics.areEqual(this.error, that.error)) {
                return false;
            } else if (!Intrinsics.areEqual(this.holderLabel, that.holderLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.freeInSec, that.freeInSec)) {
                return false;
            } else if (!Intrinsics.areEqual(this.holderStale, that.holderStale)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.userServiceId, that.userServiceId);
            }
        }
    }

    /** The form in which Kotlin callers ask for the serializer: WgBusyPayload.serializer(). */
    public static KSerializer<WgBusyPayload> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer<WgBusyPayload> serializer() {
            // Every call returns the single shared $serializer instance.
            return WgBusyPayload.$serializer.INSTANCE;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final WgBusyPayload.$serializer INSTANCE;
        public static final int $stable = 8;

        private static final SerialDescriptor descriptor;

        static {
            WgBusyPayload.$serializer serializer = new WgBusyPayload.$serializer();
            INSTANCE = serializer;
            // Five elements with indices 0 to 4 in this order. All are registered optional, which
            // is why the constructor never reports missing fields.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.WgBusyPayload", serializer, 5);
            serialDesc.addElement("error", true);
            serialDesc.addElement("holderLabel", true);
            serialDesc.addElement("freeInSec", true);
            serialDesc.addElement("holderStale", true);
            serialDesc.addElement("userServiceId", true);
            descriptor = serialDesc;
        }

        private $serializer() {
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
            // error alone uses the plain StringSerializer, since the field is never null; the
            // other four get nullable wrappers.
            KSerializer errorSerializer = StringSerializer.INSTANCE;
            KSerializer holderLabelSerializer = SerializerExtensions.nullable(StringSerializer.INSTANCE);
            KSerializer freeInSecSerializer = SerializerExtensions.nullable(IntSerializer.INSTANCE);
            KSerializer holderStaleSerializer = SerializerExtensions.nullable(BooleanSerializer.INSTANCE);
            KSerializer userServiceIdSerializer = SerializerExtensions.nullable(IntSerializer.INSTANCE);
            return new KSerializer[]{errorSerializer, holderLabelSerializer, freeInSecSerializer, holderStaleSerializer, userServiceIdSerializer};
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public final WgBusyPayload deserialize(@org.jetbrains.annotations.NotNull Decoder decoder) {
            // Same nested-if dispatch as a switch: -1 ends the loop, 0 to 4 read that element and
            // set bit 1 shifted by the index, and any other index throws. Input
            // {"error":"x","holderStale":true} gives seen = 1|8 = 9.
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureReader reader = new StructureReader(decoder.beginStructure(descriptor));
            boolean reading = true;
            int seen = 0;
            // error stays null here if the element never appears; the constructor replaces it with
            // "" because bit 1 is then clear.
            String error = null;
            String holderLabel = null;
            Integer freeInSec = null;
            Boolean holderStale = null;
            Integer userServiceId = null;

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

                                    // The current value is passed as the previous one, so a
                                    // repeated element is read again and the later result kept.
                                    userServiceId = (Integer) reader.readNullable(descriptor, 4, IntSerializer.INSTANCE, userServiceId);
                                    seen |= 16;
                                } else {
                                    holderStale = (Boolean) reader.readNullable(descriptor, 3, BooleanSerializer.INSTANCE, holderStale);
                                    seen |= 8;
                                }
                            } else {
                                freeInSec = (Integer) reader.readNullable(descriptor, 2, IntSerializer.INSTANCE, freeInSec);
                                seen |= 4;
                            }
                        } else {
                            holderLabel = (String) reader.readNullable(descriptor, 1, StringSerializer.INSTANCE, holderLabel);
                            seen |= 2;
                        }
                    } else {
                        error = reader.readString(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }

            // The structure is closed only after all elements are read, then the mask and locals
            // go to the constructor.
            reader.end(descriptor);
            return new WgBusyPayload(seen, error, holderLabel, freeInSec, holderStale, userServiceId);
        }

        public final void serialize(@org.jetbrains.annotations.NotNull Encoder encoder, @org.jetbrains.annotations.NotNull WgBusyPayload value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            // Opens a structure for the descriptor, lets write$Self write the elements, then
            // closes it.
            StructureWriter writer = new StructureWriter(encoder.beginStructure(descriptor));
            WgBusyPayload.write$Self(value, writer, descriptor);
            writer.end(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (WgBusyPayload) value);
        }
    }
}
