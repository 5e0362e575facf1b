/*
 * Holds one service record as an immutable value and carries its own kotlinx.serialization
 * serializer. Decoding runs through $serializer.deserialize, which reads elements by index into
 * locals and records each one as a bit in a mask. It then hands that mask to the public
 * constructor, which rejects input lacking serviceId, userServiceId or status and sets absent
 * optional fields to null. Encoding runs through serialize into write$Self, which writes the three
 * required elements and writes optional ones only when they are non-null or defaults are forced.
 * Element indices 0 to 8 must agree across the descriptor, childSerializers, deserialize and
 * write$Self.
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
import app.core.SerializationErrors;
import app.core.DoubleSerializer;
import app.core.SerializerArrays;
import app.core.RuntimeMarker;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import app.core.StringSerializer;
import app.core.StringUtil;
import app.core.HashHelper;
import app.core.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownFieldException;

/**
 * Equality, hashing and toString all cover the same nine fields in declaration order, so two
 * records decoded from identical input compare equal and hash alike.
 */
public final class UserService {
    public static final int $stable = 0;

    private final int serviceId;
    private final int userServiceId;
    private final String status;
    private final String expire;
    private final String category;
    private final String kind;
    private final String name;
    /**
     * cost is a boxed Double so an absent element can stay null instead of collapsing to 0.0.
     */
    private final Double cost;
    private final String note;

    public static final UserService.Companion Companion = new UserService.Companion();

    // Конструктор десериализации: seen1 — битовая маска прочитанных полей.
    public UserService(
        int seen1,
        int serviceId,
        int userServiceId,
        String status,
        String expire,
        String category,
        String kind,
        String name,
        Double cost,
        String note
    ) {
        // Bits 1, 2 and 4 mark serviceId, userServiceId and status, the three elements the
        // descriptor registers as non-optional, and all three must be set. For seen1 = 11 (binary
        // 1011), 11 & 7 is 3, so status is reported missing.
        if (7 != (seen1 & 7)) {
            SerializationErrors.throwMissingFields(seen1, 7, $serializer.INSTANCE.getDescriptor());
            // throw null ends this path for the compiler so the final fields need no assignment on
            // it; it is reached only if throwMissingFields returns instead of throwing.
            throw null;
        }
        this.serviceId = serviceId;
        this.userServiceId = userServiceId;
        this.status = status;
        // Each optional field keeps the passed argument only when its bit is set and is null
        // otherwise, so whatever the caller passes for an unread element is discarded.
        if ((seen1 & 8) == 0) {
            this.expire = null;
        } else {
            this.expire = expire;
        }
        if ((seen1 & 16) == 0) {
            this.category = null;
        } else {
            this.category = category;
        }
        if ((seen1 & 32) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }
        if ((seen1 & 64) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        // Bit 128 is element index 7, the only optional element that is not a string.
        if ((seen1 & 128) == 0) {
            this.cost = null;
        } else {
            this.cost = cost;
        }
        if ((seen1 & 256) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
    }

    public final int getUserServiceId() {
        return this.userServiceId;
    }

    @org.jetbrains.annotations.NotNull
    public final String getStatus() {
        return this.status;
    }

    @org.jetbrains.annotations.Nullable
    public final String getExpire() {
        return this.expire;
    }

    @org.jetbrains.annotations.Nullable
    public final String getCategory() {
        return this.category;
    }

    @org.jetbrains.annotations.Nullable
    public final String getName() {
        return this.name;
    }

    @org.jetbrains.annotations.Nullable
    public final String getNote() {
        return this.note;
    }

    /**
     * Подпись тарифа: kind, если он не пустой, иначе category или пустая строка.
     */
    @org.jetbrains.annotations.NotNull
    public final String getKindOrCategory() {
        String kind = this.kind;
        // A blank kind counts as absent, so kind "  " with category "Basic" yields "Basic".
        // category itself is not checked for blankness and is returned as stored.
        if (kind == null || StringUtil.isBlank(kind)) {
            kind = null;
        }
        return kind != null ? kind : (this.category != null ? this.category : "");
    }

    /**
     * Writes elements in index order. The required three are written unconditionally, because the
     * constructor would reject a record decoded without them.
     */
    public static final void write$Self(
        @org.jetbrains.annotations.NotNull
        UserService self,
        @org.jetbrains.annotations.NotNull
        StructureWriter output,
        @org.jetbrains.annotations.NotNull
        SerialDescriptor serialDesc
    ) {
        output.writeInt(0, self.serviceId, serialDesc);
        output.writeInt(1, self.userServiceId, serialDesc);
        output.writeString(serialDesc, 2, self.status);
        // An optional field is skipped when it is null unless shouldWriteDefaults is true. A
        // skipped field leaves its bit clear on decoding, and the constructor restores null, so
        // the round trip gives an equal object.
        if (output.shouldWriteDefaults(serialDesc) || self.expire != null) {
            output.writeNullable(serialDesc, 3, StringSerializer.INSTANCE, self.expire);
        }
        if (output.shouldWriteDefaults(serialDesc) || self.category != null) {
            output.writeNullable(serialDesc, 4, StringSerializer.INSTANCE, self.category);
        }
        if (output.shouldWriteDefaults(serialDesc) || self.kind != null) {
            output.writeNullable(serialDesc, 5, StringSerializer.INSTANCE, self.kind);
        }
        if (output.shouldWriteDefaults(serialDesc) || self.name != null) {
            output.writeNullable(serialDesc, 6, StringSerializer.INSTANCE, self.name);
        }
        if (output.shouldWriteDefaults(serialDesc) || self.cost != null) {
            // cost uses DoubleSerializer, which matches index 7 in childSerializers and in
            // deserialize.
            output.writeNullable(serialDesc, 7, DoubleSerializer.INSTANCE, self.cost);
        }
        if (output.shouldWriteDefaults(serialDesc) || self.note != null) {
            output.writeNullable(serialDesc, 8, StringSerializer.INSTANCE, self.note);
        }
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final String toString() {
        int serviceId = this.serviceId;
        int userServiceId = this.userServiceId;
        String status = this.status;
        String expire = this.expire;
        String category = this.category;
        String kind = this.kind;
        String name = this.name;
        Double cost = this.cost;
        String note = this.note;
        // Builds the text in declaration order, with field labels and values pieced together
        // through StringFormatter. name and cost are appended directly to the StringBuilder, so a
        // null there prints as null.
        StringBuilder builder = new StringBuilder("UserService(serviceId=");
        builder.append(serviceId);
        builder.append(", userServiceId=");
        builder.append(userServiceId);
        builder.append(", status=");
        StringFormatter.appendParts(builder, status, ", expire=", expire, ", category=");
        StringFormatter.appendParts(builder, category, ", kind=", kind, ", name=");
        return StringFormatter.appendAndBuild(builder.append(name).append(", cost=").append(cost).append(", note="), note, ")");
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order that equals compares them, multiplying by 31 between
        // steps. Any field added to equals must be added here too, or equal objects could hash
        // differently.
        int result = Integer.hashCode(this.serviceId) * 31;
        // userServiceId and status are mixed in through HashHelper. Each nullable field after them
        // adds 0 when it is null.
        result = HashHelper.combineString(HashHelper.combineInt(this.userServiceId, result, 31), 31, this.status);
        String expire = this.expire;
        result = (result + (expire == null ? 0 : expire.hashCode())) * 31;
        String category = this.category;
        result = (result + (category == null ? 0 : category.hashCode())) * 31;
        String kind = this.kind;
        result = (result + (kind == null ? 0 : kind.hashCode())) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        Double cost = this.cost;
        result = (result + (cost == null ? 0 : cost.hashCode())) * 31;
        String note = this.note;
        // The last field is added without a trailing multiply by 31.
        return result + (note != null ? note.hashCode() : 0);
    }

    @Override
    public final boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so cost
        // compares by Double.equals, which is consistent with cost.hashCode in hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof UserService)) {
            return false;
        } else {
            UserService that = (UserService) other;
            if (this.serviceId != that.serviceId) {
                return false;
            } else if (this.userServiceId != that.userServiceId) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expire, that.expire)) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, that.category)) {
                return false;
            } else if (!Intrinsics.areEqual(this.kind, that.kind)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cost, that.cost)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.note, that.note);
            }
        }
    }

    /** The form in which Kotlin callers ask for the serializer: UserService.serializer(). */
    public static KSerializer<UserService> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer<UserService> serializer() {
            // Every call returns the same $serializer instance created in its static initializer.
            return UserService.$serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer whose descriptor is built once, when the class initializes.
     */
    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final UserService.$serializer INSTANCE;
        public static final int $stable = 8;

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            UserService.$serializer serializer = new UserService.$serializer();
            INSTANCE = serializer;
            // The 9 is the element count. Each addElement call takes the next index, so this order
            // defines indices 0 to 8 used everywhere else. The boolean marks an element optional,
            // and the three marked false are exactly those the constructor demands through mask 7.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.UserService", serializer, 9);
            serialDesc.addElement("serviceId", false);
            serialDesc.addElement("userServiceId", false);
            serialDesc.addElement("status", false);
            serialDesc.addElement("expire", true);
            serialDesc.addElement("category", true);
            serialDesc.addElement("kind", true);
            serialDesc.addElement("name", true);
            serialDesc.addElement("cost", true);
            serialDesc.addElement("note", true);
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
            // UserService has no type parameters, so no parameter serializers are supplied.
            return SerializerArrays.EMPTY;
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public final KSerializer[] childSerializers() {
            // Optional elements get nullable wrappers. Array positions must line up with element
            // indices, with the two ints and status first.
            KSerializer expireSerializer = SerializerExtensions.nullable(StringSerializer.INSTANCE);
            KSerializer categorySerializer = SerializerExtensions.nullable(StringSerializer.INSTANCE);
            KSerializer kindSerializer = SerializerExtensions.nullable(StringSerializer.INSTANCE);
            KSerializer nameSerializer = SerializerExtensions.nullable(StringSerializer.INSTANCE);
            KSerializer costSerializer = SerializerExtensions.nullable(DoubleSerializer.INSTANCE);
            KSerializer noteSerializer = SerializerExtensions.nullable(StringSerializer.INSTANCE);
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, expireSerializer, categorySerializer, kindSerializer, nameSerializer, costSerializer, noteSerializer};
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public final UserService deserialize(@org.jetbrains.annotations.NotNull Decoder decoder) {
            // Reads elements in whatever order the decoder yields them until nextIndex returns -1,
            // OR-ing 1 shifted by the element index into seen. Input holding serviceId,
            // userServiceId, status and cost gives seen = 1|2|4|128 = 135, so the constructor
            // accepts it and leaves expire, category, kind, name and note null.
            SerialDescriptor descriptor = $serializer.descriptor;
            StructureReader reader = new StructureReader(decoder.beginStructure(descriptor));
            boolean reading = true;
            // Locals start at null or 0; the constructor keeps one only when its matching bit is
            // set.
            String status = null;
            String expire = null;
            String category = null;
            String kind = null;
            String name = null;
            Double cost = null;
            String note = null;
            int seen = 0;
            int serviceId = 0;
            int userServiceId = 0;

            while (reading) {
                int index = reader.nextIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        serviceId = reader.readInt(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        userServiceId = reader.readInt(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        status = reader.readString(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The current value is passed as the previous one. If an element appears
                        // twice it is read again, and the later result is the one stored.
                        expire = (String) reader.readNullable(descriptor, 3, StringSerializer.INSTANCE, expire);
                        seen |= 8;
                        break;
                    case 4:
                        category = (String) reader.readNullable(descriptor, 4, StringSerializer.INSTANCE, category);
                        seen |= 16;
                        break;
                    case 5:
                        kind = (String) reader.readNullable(descriptor, 5, StringSerializer.INSTANCE, kind);
                        seen |= 32;
                        break;
                    case 6:
                        name = (String) reader.readNullable(descriptor, 6, StringSerializer.INSTANCE, name);
                        seen |= 64;
                        break;
                    case 7:
                        cost = (Double) reader.readNullable(descriptor, 7, DoubleSerializer.INSTANCE, cost);
                        seen |= 128;
                        break;
                    case 8:
                        note = (String) reader.readNullable(descriptor, 8, StringSerializer.INSTANCE, note);
                        seen |= 256;
                        break;
                    // Any index outside 0 to 8 aborts decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before the constructor runs, so a missing-field error is
            // raised only after the whole input has been consumed.
            reader.end(descriptor);
            return new UserService(seen, serviceId, userServiceId, status, expire, category, kind, name, cost, note);
        }

        public final void serialize(@org.jetbrains.annotations.NotNull Encoder encoder, @org.jetbrains.annotations.NotNull UserService value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            // Opens a structure for the descriptor, lets write$Self emit the fields, then closes
            // it.
            StructureWriter writer = new StructureWriter(encoder.beginStructure(descriptor));
            UserService.write$Self(value, writer, descriptor);
            writer.end(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of any other type fails the cast
            // with ClassCastException.
            serialize(encoder, (UserService) value);
        }
    }
}
