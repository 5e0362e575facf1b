/*
 * Holds one backend endpoint entry (host, scheme, priority, weight) and converts it to and from a
 * serialized structure. Decoding runs through the nested $serializer. Its deserialize loop records
 * each field that arrives as a bit in a mask, and the mask constructor fills absent fields with
 * defaults ("https", 100, 100) and rejects input that has no host. Encoding goes the other way:
 * serialize opens a structure and calls writeSelf, which leaves out fields equal to their
 * defaults. The element indexes 0 to 3 set in the descriptor are shared by the mask bits,
 * writeSelf, childSerializers and deserialize, so all of them must stay in step.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.StructureDecoder;
import app.core.StructureEncoder;
import app.core.StringFormatter;
import app.core.SerializationErrors;
import app.core.SerializerArrays;
import app.core.RuntimeMarker;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import app.core.StringSerializer;
import app.core.HashHelper;
import app.core.GeneratedDescriptor;
import kotlin.jvm.internal.Intrinsics;
import app.core.UnknownFieldException;

public final class BackendResolver$Endpoint {

    public static final Companion Companion = new Companion();
    private final String host;
    private final String scheme;
    private final int priority;
    private final int weight;

    // Bit n of mask is set when field n was present in the decoded input; host is required.
    public BackendResolver$Endpoint(int mask, String host, int priority, String scheme, int weight) {
        // Bit 0 stands for host, and it is the only field with no fallback, so a clear bit means
        // the input cannot produce an Endpoint.
        if (1 != (mask & 1)) {
            SerializationErrors.throwMissingFields(mask, 1, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returns instead of throwing, this still stops construction with a
            // NullPointerException, so no Endpoint is left with an unset final host.
            throw null;
        }
        this.host = host;
        // Each optional field uses its argument only when its bit is set; otherwise the
        // placeholder null or 0 from the deserializer is ignored. Example: mask 9 (binary 1001)
        // keeps host and weight, and sets scheme to "https" and priority to 100.
        if ((mask & 2) == 0) {
            this.scheme = "https";
        } else {
            this.scheme = scheme;
        }
        if ((mask & 4) == 0) {
            this.priority = 100;
        } else {
            this.priority = priority;
        }
        if ((mask & 8) == 0) {
            this.weight = 100;
        } else {
            this.weight = weight;
        }
    }

    // Writes the fields, skipping those equal to their defaults unless the format wants them.
    public static final void writeSelf(BackendResolver$Endpoint endpoint, StructureEncoder encoder, SerialDescriptor serialDescriptor) {
        // Host is required and has no default to compare against, so it is always written.
        encoder.encodeStringElement(serialDescriptor, 0, endpoint.host);
        // These default tests must match the mask constructor's defaults. If the constructor's
        // default changed but this check did not, a value skipped here would come back as the new
        // default on decode.
        if (encoder.shouldEncodeElementDefault(serialDescriptor) || !Intrinsics.areEqual(endpoint.scheme, "https")) {
            encoder.encodeStringElement(serialDescriptor, 1, endpoint.scheme);
        }
        if (encoder.shouldEncodeElementDefault(serialDescriptor) || endpoint.priority != 100) {
            // This int overload takes the index first and the descriptor last, unlike the string
            // calls.
            encoder.encodeIntElement(2, endpoint.priority, serialDescriptor);
        }
        if (encoder.shouldEncodeElementDefault(serialDescriptor) || endpoint.weight != 100) {
            encoder.encodeIntElement(3, endpoint.weight, serialDescriptor);
        }
    }

    public final String getHost() {
        return this.host;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getScheme() {
        return this.scheme;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackendResolver$Endpoint)) {
            return false;
        }
        BackendResolver$Endpoint endpoint = (BackendResolver$Endpoint) other;
        // Compares all four fields, the strings through null-tolerant equality. hashCode must keep
        // using the same four fields so that equal endpoints hash alike.
        if (!Intrinsics.areEqual(this.host, endpoint.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scheme, endpoint.scheme)) {
            return false;
        }
        if (this.priority != endpoint.priority) {
            return false;
        }
        return this.weight == endpoint.weight;
    }

    @Override
    public final int hashCode() {
        // Folds host, then scheme, then priority together with multiplier 31 through HashHelper,
        // and adds weight's hash last. host.hashCode() is called directly, so this relies on host
        // being non-null.
        return Integer.hashCode(this.weight) + HashHelper.mixInt(this.priority, HashHelper.mixString(this.host.hashCode() * 31, 31, this.scheme), 31);
    }

    @Override
    public final String toString() {
        String host = this.host;
        String scheme = this.scheme;
        int priority = this.priority;
        int weight = this.weight;
        StringBuilder builder = StringFormatter.builderOf("Endpoint(host=", host, ", scheme=", scheme, ", priority=");
        builder.append(priority);
        builder.append(", weight=");
        builder.append(weight);
        builder.append(")");
        return builder.toString();
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The element count 4 must equal the number of addElement calls below.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("cfd.trafanet.vpn.data.api.BackendResolver.Endpoint", instance, 4);
            // The order of these calls fixes each field's index, from host at 0 to weight at 3.
            // The boolean marks the element optional; only host is required, matching bit 0 in the
            // constructor.
            generatedDescriptor.addElement("host", false);
            generatedDescriptor.addElement("scheme", true);
            generatedDescriptor.addElement("priority", true);
            generatedDescriptor.addElement("weight", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // app.core.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, intSerializer, intSerializer};
        }

        @Override
        public final BackendResolver$Endpoint deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            StructureDecoder composite = new StructureDecoder(decoder.beginStructure(serialDescriptor));
            // root gathers one bit per field seen. The other locals are placeholders that the
            // constructor ignores while their bit stays clear.
            int root = 0;
            int priority = 0;
            int weight = 0;
            String host = null;
            String scheme = null;
            boolean reading = true;
            while (reading) {
                // -1 means no elements remain. Any other value is the index of the next field in
                // input order. A repeated field overwrites the earlier value, and its bit stays
                // set.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        host = composite.decodeStringElement(serialDescriptor, 0);
                        root |= 1;
                    } else if (index == 1) {
                        scheme = composite.decodeStringElement(serialDescriptor, 1);
                        root |= 2;
                    } else if (index == 2) {
                        priority = composite.decodeIntElement(serialDescriptor, 2);
                        root |= 4;
                    } else {
                        if (index != 3) {
                            // Indexes outside 0 to 3 raise an error instead of being skipped.
                            throw new UnknownFieldException(index);
                        }
                        weight = composite.decodeIntElement(serialDescriptor, 3);
                        root |= 8;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: input holding only host and priority gives root 5, so scheme becomes
            // "https" and weight becomes 100.
            return new BackendResolver$Endpoint(root, host, priority, scheme, weight);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // app.core.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        public final void serialize(Encoder encoder, BackendResolver$Endpoint value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // writeSelf writes into the open structure, so it must run between beginStructure and
            // endStructure.
            StructureEncoder structureEncoder = new StructureEncoder(encoder.beginStructure(descriptor));
            BackendResolver$Endpoint.writeSelf(value, structureEncoder, descriptor);
            structureEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point from the interface. Any argument that is not an Endpoint raises
            // ClassCastException.
            serialize(encoder, (BackendResolver$Endpoint) value);
        }
    }

    /**
     * Gives static-style access to the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
