/*
 * Wraps a list of PingTarget values so the list can be read from and written to
 * kotlinx.serialization structures as one optional "targets" element. A child-serializer array,
 * built once in the static block around PingTarget's serializer, is shared by deserialize and
 * writeSelf, so both treat list entries the same way. If the element is absent on input, the list
 * becomes EmptyList.INSTANCE. On output, a list equal to that empty list is left out unless the
 * format asks for defaults, so an empty response round-trips as an empty structure.
 */
package cfd.trafanet.vpn.data.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.GeneratedDescriptor;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.ListSerializer;
import app.core.RuntimeMarker;
import app.core.SerialInput;
import app.core.SerialOutput;
import app.core.SerializerDefaults;
import app.core.EmptyList;
import app.core.UnknownFieldException;

public final class PingTargetsResponse {

    public static final Companion Companion = new Companion();

    private final List<PingTarget> targets;

    /**
     * Slot 0 holds the list serializer, and childSerializers, deserialize and writeSelf all read
     * that slot. The static block fills it before any of those methods can run.
     */
    private static final KSerializer[] $childSerializers;

    public static final int $stable = 8;

    /** The form in which Kotlin callers ask for the serializer: PingTargetsResponse.serializer(). */
    public static KSerializer<PingTargetsResponse> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;

        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{PingTargetsResponse.getChildSerializers()[0]};
        }

        @Override
        public final PingTargetsResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            SerialInput beginStructure = new SerialInput(decoder.beginStructure(descriptor));
            KSerializer[] serializers = PingTargetsResponse.getChildSerializers();
            int seen = 0;
            // Stays null when the input has no targets element. In that case seen stays 0, and the
            // constructor puts the empty list in its place.
            List list = null;
            boolean reading = true;
            while (reading) {
                int index = beginStructure.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The list decoded so far is passed back as the previous value, so a repeated
                    // targets key reaches the list serializer together with the earlier result.
                    list = (List) beginStructure.decodeSerializableElement(descriptor, 0, serializers[0], list);
                    seen = 1;
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(descriptor);
            return new PingTargetsResponse(seen, list);
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PingTargetsResponse self) {
            SerialDescriptor descriptor = $serializer.descriptor;
            SerialOutput output = new SerialOutput(encoder.beginStructure(descriptor));
            PingTargetsResponse.writeSelf(self, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PingTargetsResponse) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerDefaults.EMPTY_TYPE_SERIALIZERS;
        }

        static {
            $stable = 8;
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.PingTargetsResponse", INSTANCE, 1);
            // true marks the element optional, so a missing targets key is not an error here,
            // unlike the required fields of PingTarget.
            generatedDescriptor.addElement("targets", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    public static final void writeSelf(PingTargetsResponse self, SerialOutput output, SerialDescriptor desc) {
        KSerializer[] serializers = $childSerializers;
        // The comparison uses equals, not identity, so any list equal to EmptyList.INSTANCE is
        // skipped. When defaults are requested, an empty list is written out explicitly.
        if (output.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(self.targets, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 0, serializers[0], self.targets);
        }
    }

    /**
     * Bit 0 of seen0 records whether targets was decoded. If it was not, the field gets
     * EmptyList.INSTANCE, so an object deserialized without the key still holds a non-null list.
     */
    public PingTargetsResponse(int seen0, List targets) {
        if ((seen0 & 1) == 0) {
            this.targets = EmptyList.INSTANCE;
        } else {
            this.targets = targets;
        }
    }

    public final List<PingTarget> getTargets() {
        return this.targets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PingTargetsResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.targets, ((PingTargetsResponse) other).targets);
    }

    @Override
    public final int hashCode() {
        // Uses the list's own hash, which matches equals comparing the lists.
        return this.targets.hashCode();
    }

    @Override
    public final String toString() {
        return "PingTargetsResponse(targets=" + this.targets + ")";
    }

    static {
        $childSerializers = new KSerializer[]{new ListSerializer(PingTarget.$serializer.INSTANCE)};
    }
}
