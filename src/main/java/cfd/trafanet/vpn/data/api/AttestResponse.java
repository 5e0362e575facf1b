/*
 * Holds a response record with a device id, a token, an optional numeric user id and a lifetime in
 * seconds, and converts it to and from kotlinx.serialization formats. The nested $serializer reads
 * elements in any order into locals. It records each element it met as a bit in a mask and passes
 * that mask to the five-argument constructor, which checks the required fields and fills the
 * default for the optional one. Writing goes the other way through write$Self, which emits
 * elements by index and leaves out shmUserId when it is null unless the encoder asks for defaults.
 * Companion and the static serializer() both return the one shared $serializer instance.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.BuiltinSerializersKt;
import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedDeclaration;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginExceptionsKt;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.PluginHelperInterfacesKt;
import app.core.StringSerializer;
import app.core.UnknownFieldException;

public final class AttestResponse {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    /**
     * Element indexes in the descriptor are deviceId 0, token 1, shmUserId 2 and expiresInSec 3;
     * the mask bit for index i is 1 << i.
     */
    private final String deviceId;
    private final Integer shmUserId;
    private final String token;
    private final int expiresInSec;

    /**
     * seen0 is a bitmask of the elements actually read (1 deviceId, 2 token, 4 shmUserId, 8
     * expiresInSec), so a default can be told apart from a decoded value.
     */
    public AttestResponse(int seen0, int expiresInSec, Integer shmUserId, String deviceId, String token) {
        // deviceId, token and expiresInSec are required
        if ((seen0 & 11) != 11) {
            // Mask 11 is 1 + 2 + 8. For example, input without token gives seen0 = 1 + 4 + 8 = 13,
            // and 13 & 11 = 9, which is not 11, so the missing-field helper is called with both
            // masks and the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen0, 11, $serializer.INSTANCE.getDescriptor());
        }
        this.deviceId = deviceId;
        this.token = token;
        // When bit 4 is clear the passed shmUserId is ignored and the field becomes null, the same
        // default that write$Self compares against.
        if ((seen0 & 4) == 0) {
            this.shmUserId = null;
        } else {
            this.shmUserId = shmUserId;
        }
        this.expiresInSec = expiresInSec;
    }

    /**
     * The caller must already have begun the structure and must end it afterwards, as serialize
     * does; elements go out in descriptor order 0 to 3.
     */
    public static final void write$Self(AttestResponse self, CompositeEncoder compositeEncoder, SerialDescriptor serialDesc) {
        compositeEncoder.encodeStringElement(serialDesc, 0, self.deviceId);
        compositeEncoder.encodeStringElement(serialDesc, 1, self.token);
        // null is the default, so the element is written only when it is non-null or the encoder
        // wants defaults; a reader rebuilds null from the cleared bit 4.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc) || self.shmUserId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, self.shmUserId);
        }
        compositeEncoder.encodeIntElement(3, self.expiresInSec, serialDesc);
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final Integer getShmUserId() {
        return this.shmUserId;
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttestResponse)) {
            return false;
        }
        AttestResponse attestResponse = (AttestResponse) obj;
        if (!Intrinsics.areEqual(this.deviceId, attestResponse.deviceId) || !Intrinsics.areEqual(this.token, attestResponse.token) || !Intrinsics.areEqual(this.shmUserId, attestResponse.shmUserId) || this.expiresInSec != attestResponse.expiresInSec) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 31 in the same order that equals compares them; a
        // null shmUserId adds 0, so equal objects still hash equal when it is absent.
        int hashCode = ((this.deviceId.hashCode() * 31) + this.token.hashCode()) * 31;
        Integer shmUserId = this.shmUserId;
        return ((hashCode + (shmUserId == null ? 0 : shmUserId.hashCode())) * 31) + Integer.hashCode(this.expiresInSec);
    }

    @Override
    public final String toString() {
        String deviceId = this.deviceId;
        String token = this.token;
        Integer shmUserId = this.shmUserId;
        int expiresInSec = this.expiresInSec;
        StringBuilder sb = new StringBuilder("AttestResponse(deviceId=");
        sb.append(deviceId);
        sb.append(", token=");
        sb.append(token);
        sb.append(", shmUserId=");
        sb.append(shmUserId);
        sb.append(", expiresInSec=");
        sb.append(expiresInSec);
        sb.append(")");
        return sb.toString();
    }

    @GeneratedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The order of addElement fixes the indexes used by deserialize, write$Self and
            // childSerializers; the boolean marks an element optional, and shmUserId is the only
            // optional one.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.AttestResponse", $serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("deviceId", false);
            pluginGeneratedSerialDescriptor.addElement("token", false);
            pluginGeneratedSerialDescriptor.addElement("shmUserId", true);
            pluginGeneratedSerialDescriptor.addElement("expiresInSec", false);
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element index; index 2 is wrapped as nullable so that an explicit
            // null can be read and written.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), IntSerializer.INSTANCE};
        }

        @Override
        public final AttestResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = new CompositeDecoder(decoder.beginStructure(serialDescriptor));
            int seen = 0;
            int expiresInSec = 0;
            Integer shmUserId = null;
            String deviceId = null;
            String token = null;
            boolean reading = true;
            while (reading) {
                // -1 means there are no more elements. Indexes arrive in whatever order the input
                // has, so each branch only stores its value and sets its mask bit.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    deviceId = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    token = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    shmUserId = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, shmUserId);
                    seen |= 4;
                } else if (index == 3) {
                    expiresInSec = composite.decodeIntElement(serialDescriptor, 3);
                    seen |= 8;
                } else {
                    // Any index outside 0 to 3 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // The required-field check is left to the constructor, which receives the mask; with
            // all four elements present, seen is 15.
            return new AttestResponse(seen, expiresInSec, shmUserId, deviceId, token);
        }

        public final void serialize(Encoder encoder, AttestResponse attestResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(attestResponse, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = new CompositeEncoder(encoder.beginStructure(serialDescriptor));
            AttestResponse.write$Self(attestResponse, composite, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AttestResponse) value);
        }
    }

    /** The form in which Kotlin callers ask for the serializer: AttestResponse.serializer(). */
    public static KSerializer<AttestResponse> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
