/*
 * Carries the list of SupportAttachment records returned after an upload, under the key "files".
 * The list's serializer is built once in a static block and shared through getChildSerializers()
 * by both childSerializers() and the deserializer. The deserializer reads the single element and
 * passes a presence mask to the constructor. A missing element becomes Yq.a instead of null, and
 * write$Self leaves out a list equal to Yq.a unless output.w(descriptor) returns true, so that
 * value is carried by omission in both directions.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.Fi;
import app.core.Gi;
import app.core.R8;
import app.core.Vi0;
import app.core.Xn;
import app.core.Yq;
import app.core.aw;
import app.core.qR;
import kotlin.jvm.internal.Intrinsics;
import app.core.zC;

public final class SupportUploadResp {
    public static final int $stable = 8;

    /**
     * Serializer array indexed by element; slot 0 wraps SupportAttachment's serializer in R8 and
     * is filled by the static initializer at the end of the class.
     */
    private static final KSerializer[] $childSerializers;
    private final List<SupportAttachment> files;

    @Xn
    public static final class $serializer implements aw {
        public static final SupportUploadResp.$serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // Reads the shared array instead of building a new R8 on each call.
            return new KSerializer[]{SupportUploadResp.getChildSerializers()[0]};
        }

        @Override
        public SupportUploadResp deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            Fi input = new Fi(decoder.beginStructure(descriptor));
            KSerializer[] serializers = SupportUploadResp.getChildSerializers();
            boolean reading = true;
            int seen = 0;
            List files = null;

            while (reading) {
                int index = input.s(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The list is read through input.i with the serializer from slot 0, and
                        // the current value is passed in as the previous one.
                        files = (List) input.i(descriptor, 0, serializers[0], files);
                        seen |= 1;
                        break;
                    default:
                        throw new zC(index);
                }
            }

            input.b(descriptor);
            return new SupportUploadResp(seen, files);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SupportUploadResp value) {
            SerialDescriptor descriptor = getDescriptor();
            Gi output = new Gi(encoder.beginStructure(descriptor));
            SupportUploadResp.write$Self(value, output, descriptor);
            output.b(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SupportUploadResp) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return Vi0.a_2;
        }

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            qR elements = new qR("cfd.trafanet.vpn.data.api.SupportUploadResp", serializer, 1);
            // Registered with true, matching the constructor, which fills in Yq.a when the element
            // is absent.
            elements.l("files", true);
            descriptor = elements;
        }
    }

    public static final SupportUploadResp.Companion Companion = new SupportUploadResp.Companion();

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    public static final void write$Self(SupportUploadResp self, Gi output, SerialDescriptor descriptor) {
        KSerializer[] serializers = $childSerializers;
        // The list is written unless Intrinsics.areEqual finds it equal to Yq.a, the value the
        // constructor substitutes for a missing element; output.w(descriptor) returning true
        // forces the write.
        if (output.w(descriptor) || !Intrinsics.areEqual(self.files, Yq.a)) {
            output.q(descriptor, 0, serializers[0], self.files);
        }

    }

    public final List getFiles() {
        return this.files;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SupportUploadResp) {
                SupportUploadResp resp = (SupportUploadResp) other;
                if (!Intrinsics.areEqual(this.files, resp.files)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Has no null branch, because the constructor replaces a missing element with Yq.a.
        return this.files.hashCode();
    }

    @Override
    public final String toString() {
        return "SupportUploadResp(files=" + this.files + ")";
    }

    /**
     * Called by the deserializer with the presence mask, where bit 1 marks the files element.
     */
    public SupportUploadResp(int seen, List files) {
        // a missing "files" element means an empty list
        if ((seen & 1) == 0) {
            files = Yq.a;
        }

        this.files = files;
    }

    static {
        // Fills the array that getChildSerializers(), write$Self and the deserializer all read.
        $childSerializers = new KSerializer[]{new R8(SupportAttachment.$serializer.INSTANCE)};
    }

    /** The form in which Kotlin callers ask for the serializer: SupportUploadResp.serializer(). */
    public static KSerializer<SupportUploadResp> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return SupportUploadResp.$serializer.INSTANCE;
        }
    }
}
