/*
 * Converts a code, host and port triple to and from kotlinx.serialization structures and gives it
 * value equality. Companion.serializer() hands out the one shared $serializer, whose descriptor
 * fixes the element order as code = 0, host = 1 and port = 2. deserialize reads the elements in
 * whatever order they arrive, recording each one in a bit mask, and the four-argument constructor
 * refuses to build the object unless all three bits are set. serialize opens a structure and
 * leaves the writes to writeSelf, so reading and writing use the same indices.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.GeneratedSerializer;
import app.core.HashCombiner;
import app.core.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.RuntimeMarker;
import app.core.SerialInput;
import app.core.SerialOutput;
import app.core.SerializerDefaults;
import app.core.SerialHelpers;
import app.core.StringFormatter;
import app.core.StringSerializer;
import app.core.GeneratedDescriptor;
import app.core.UnknownFieldException;

public final class PingTarget {

    public static final Companion Companion = new Companion();

    private final String code;

    private final String host;

    private final int port;

    public static final int $stable = 0;

    public static final class Companion {
        /**
         * Returns the shared serializer instance; the mask constructor reads its descriptor when
         * it reports missing fields.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;

        /**
         * Assigned once in the static block below. The order of the addElement calls there sets
         * the indices that deserialize, writeSelf and the mask bits depend on.
         */
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer i = StringSerializer.INSTANCE;
            // One string serializer serves both code and host. The array order matches the
            // descriptor indices 0, 1 and 2.
            return new KSerializer[]{i, i, IntSerializer.INSTANCE};
        }

        @Override
        public final PingTarget deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            SerialInput beginStructure = new SerialInput(decoder.beginStructure(descriptor));
            // Bit i of seen is set when element i is read, so the constructor can tell a missing
            // field from a decoded zero or empty value. For example, input with code and port but
            // no host ends with seen = 1 | 4 = 5.
            int seen = 0;
            int port = 0;
            String host = null;
            int reading = 1;
            String code = null;
            while (reading != 0) {
                // -1 means the structure has no more elements and ends the loop. Any index above 2
                // names an element the descriptor does not have.
                int index = beginStructure.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            port = beginStructure.decodeIntElement(descriptor, 2);
                            seen |= 4;
                        } else {
                            host = beginStructure.decodeStringElement(descriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        code = beginStructure.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            beginStructure.endStructure(descriptor);
            return new PingTarget(seen, port, code, host);
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PingTarget self) {
            SerialDescriptor descriptor = $serializer.descriptor;
            SerialOutput output = new SerialOutput(encoder.beginStructure(descriptor));
            PingTarget.writeSelf(self, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PingTarget) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerDefaults.EMPTY_TYPE_SERIALIZERS;
        }

        static {
            $stable = 8;
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.PingTarget", INSTANCE, 3);
            generatedDescriptor.addElement("code", false);
            generatedDescriptor.addElement("host", false);
            generatedDescriptor.addElement("port", false);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Writes all three elements every time, because the descriptor marks none of them optional.
     * The indices here must stay aligned with the addElement order in the static block.
     */
    public static final void writeSelf(PingTarget self, SerialOutput output, SerialDescriptor desc) {
        output.encodeStringElement(desc, 0, self.code);
        output.encodeStringElement(desc, 1, self.host);
        output.encodeIntElement(2, self.port, desc);
    }

    /**
     * Used by deserialize. 7 is the mask of all three elements, so seen0 = 5 from the example
     * above gives 5 & 7 = 5, which is not 7. That sends control to throwMissingFields, and the
     * throw null after it keeps the branch from reaching the assignments.
     */
    public PingTarget(int seen0, int port, String code, String host) {
        if (7 != (seen0 & 7)) {
            SerialHelpers.throwMissingFields(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.host = host;
        this.port = port;
    }

    /**
     * Constructor for direct use. Unlike the mask constructor, it checks code and host for null
     * instead of checking a field mask.
     */
    public PingTarget(int port, String code, String host) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(host, "host");
        this.code = code;
        this.host = host;
        this.port = port;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getHost() {
        return this.host;
    }

    public final int getPort() {
        return this.port;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PingTarget)) {
            return false;
        }
        PingTarget target = (PingTarget) other;
        if (!Intrinsics.areEqual(this.code, target.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, target.host)) {
            return false;
        }
        return this.port == target.port;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal targets hash alike. code
        // is dereferenced without a check, so it has to be non-null here.
        return Integer.hashCode(this.port) + HashCombiner.combine(this.code.hashCode() * 31, 31, this.host);
    }

    @Override
    public final String toString() {
        String code = this.code;
        String host = this.host;
        int port = this.port;
        // The port is appended separately as an int after the labelled code and host parts,
        // followed by the closing parenthesis.
        StringBuilder l = StringFormatter.buildLabeled("PingTarget(code=", code, ", host=", host, ", port=");
        l.append(port);
        l.append(")");
        return l.toString();
    }
}
