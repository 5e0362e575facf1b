/*
 * Builds the body of an attestation request from device material, an integrity token and a nonce,
 * with platform fixed to "android" for locally built requests. Encoding writes the three required
 * strings in order. It writes platform only when it differs from "android" or when output.w
 * returns true. Decoding tracks fields in a four-bit mask, requires the first three bits and
 * restores "android" when platform is missing. Because both sides fill in the same default, an
 * omitted platform survives a round trip and equals still holds.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.StringSerializer;
import app.core.TA;
import app.core.UnknownFieldException;
import app.core.Vi0;
import app.core.Xn;

public final class AttestRequest {
    /**
     * There are no getters, so these values leave the object only through encoding, toString,
     * equals and hashCode.
     */
    private final String deviceMaterial;
    private final String integrityToken;
    private final String nonce;
    private final String platform;
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;

    /** The form in which Kotlin callers ask for the serializer: AttestRequest.serializer(). */
    public static KSerializer<AttestRequest> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Each argument is checked for null before any field is assigned. platform can't be chosen
     * here, so every request built this way carries "android".
     */
    public AttestRequest(String deviceMaterial, String integrityToken, String nonce) {
        Intrinsics.checkNotNullParameter(deviceMaterial, "deviceMaterial");
        Intrinsics.checkNotNullParameter(integrityToken, "integrityToken");
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        this.deviceMaterial = deviceMaterial;
        this.integrityToken = integrityToken;
        this.nonce = nonce;
        this.platform = "android";
    }

    // Конструктор десериализации: первые три поля обязательны, platform по умолчанию "android".
    public AttestRequest(int seen, String deviceMaterial, String integrityToken, String nonce, String platform) {
        // deviceMaterial is bit 1, integrityToken 2, nonce 4 and platform 8, so seen 7 or 15
        // passes. For example, seen 13 (no integrityToken) gives 13 & 7 = 5, and construction
        // never completes.
        if (7 != (seen & 7)) {
            TA.f(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceMaterial = deviceMaterial;
        this.integrityToken = integrityToken;
        this.nonce = nonce;
        // With seen 7, platform becomes "android" whatever argument was passed; with seen 15 the
        // decoded value is kept, even if it differs from "android".
        if ((seen & 8) == 0) {
            this.platform = "android";
        } else {
            this.platform = platform;
        }
    }

    // platform записывается, только если отличается от значения по умолчанию.
    public static final void write$Self$app_release(AttestRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.A(serialDesc, 0, self.deviceMaterial);
        output.A(serialDesc, 1, self.integrityToken);
        output.A(serialDesc, 2, self.nonce);
        // areEqual compares content, so any string equal to "android" is skipped. Decoding puts it
        // back through the default, giving an equal object.
        if (output.w(serialDesc) || !Intrinsics.areEqual(self.platform, "android")) {
            output.A(serialDesc, 3, self.platform);
        }
    }

    @Override
    public final String toString() {
        return "AttestRequest(deviceMaterial=" + this.deviceMaterial + ", integrityToken=" + this.integrityToken + ", nonce=" + this.nonce + ", platform=" + this.platform + ")";
    }

    @Override
    public final int hashCode() {
        // Covers all four fields that equals compares, platform included, so equal requests always
        // hash equally.
        return (((((this.deviceMaterial.hashCode() * 31) + this.integrityToken.hashCode()) * 31) + this.nonce.hashCode()) * 31) + this.platform.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttestRequest)) {
            return false;
        }
        AttestRequest attestRequest = (AttestRequest) other;
        if (!Intrinsics.areEqual(this.deviceMaterial, attestRequest.deviceMaterial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.integrityToken, attestRequest.integrityToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonce, attestRequest.nonce)) {
            return false;
        }
        return Intrinsics.areEqual(this.platform, attestRequest.platform);
    }

    @Xn
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        static {
            $serializer $serializer = INSTANCE;
            // Registration order sets the indices 0 to 3 used by deserialize,
            // write$Self$app_release and childSerializers. platform, the one element that has a
            // constructor default, is the only one registered with true.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.AttestRequest", $serializer, 4);
            pluginGeneratedSerialDescriptor.l("deviceMaterial", false);
            pluginGeneratedSerialDescriptor.l("integrityToken", false);
            pluginGeneratedSerialDescriptor.l("nonce", false);
            pluginGeneratedSerialDescriptor.l("platform", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Four plain string serializers, one per descriptor index, in the same order.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final AttestRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = new CompositeDecoder(decoder.beginStructure(descriptor2));
            // z keeps the loop running and n is the seen mask. Each case reads a string and sets
            // its bit, and the continue skips the z = false step until input.s yields -1.
            boolean z = true;
            int n = 0;
            String deviceMaterial = null;
            String integrityToken = null;
            String nonce = null;
            String platform = null;
            while (z) {
                int n2 = input.s(descriptor2);
                if (n2 != -1) {
                    switch (n2) {
                        case 0: {
                            deviceMaterial = input.l(descriptor2, 0);
                            n |= 1;
                            break;
                        }
                        case 1: {
                            integrityToken = input.l(descriptor2, 1);
                            n |= 2;
                            break;
                        }
                        case 2: {
                            nonce = input.l(descriptor2, 2);
                            n |= 4;
                            break;
                        }
                        case 3: {
                            platform = input.l(descriptor2, 3);
                            n |= 8;
                            break;
                        }
                        default: {
                            // Any index outside 0 to 3 aborts decoding with UnknownFieldException
                            // instead of being ignored.
                            throw new UnknownFieldException(n2);
                        }
                    }
                    continue;
                }
                z = false;
            }
            // The structure is finished before the constructor checks the mask, so a missing
            // required field fails only after all input has been read.
            input.b(descriptor2);
            return new AttestRequest(n, deviceMaterial, integrityToken, nonce, platform);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            serialize(encoder, (AttestRequest) object);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return Vi0.a_2;
        }

        /**
         * Null encoder or value fails fast; the structure opened here is closed only after
         * write$Self$app_release has emitted the fields.
         */
        public final void serialize(Encoder encoder, AttestRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor2));
            AttestRequest.write$Self$app_release(value, output, descriptor2);
            output.b(descriptor2);
        }
    }

}
