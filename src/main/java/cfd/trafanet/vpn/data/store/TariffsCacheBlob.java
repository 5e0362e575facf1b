/*
 * Wraps a list of `Tariff` objects as one cacheable value with a matching kotlinx.serialization
 * serializer. The `tariffs` element must be present. `deserialize` collects the list under element
 * index 0 and sets bit 1 in `seen`, and the `seen` constructor throws if that bit is missing.
 * `serialize` opens a structure and lets `write$Self` write the list unconditionally before
 * closing it. `Companion` and the static `serializer()` give access to the single `$serializer`
 * instance.
 */
package cfd.trafanet.vpn.data.store;

import cfd.trafanet.vpn.data.api.Tariff;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.ListSerializer;
import app.core.PluginExceptions;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.RuntimeMarker;
import app.core.SerializerDefaults;
import app.core.UnknownFieldException;

public final class TariffsCacheBlob {
    private final List<Tariff> tariffs;
    public static final TariffsCacheBlob.Companion Companion = new TariffsCacheBlob.Companion();
    /**
     * This one shared `ListSerializer` for tariffs is used for both reading and writing. Slot 0
     * lines up with the only element, `tariffs`.
     */
    private static final KSerializer[] $childSerializers = {new ListSerializer(Tariff.$serializer.INSTANCE)};

    // Used when decoding; the tariffs field is required.
    public TariffsCacheBlob(int seen, List tariffs) {
        // If the input had no `tariffs` key, `seen` stays 0 and decoding fails here instead of
        // producing a blob with a `null` list.
        if (1 != (seen & 1)) {
            PluginExceptions.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // `throw null` raises a `NullPointerException`, so this branch cannot reach the
            // assignment below.
            throw null;
        }
        this.tariffs = tariffs;
    }

    /**
     * Callers use this constructor to build a blob to store; there is no `seen` mask to check.
     */
    public TariffsCacheBlob(List tariffs) {
        super();
        this.tariffs = tariffs;
    }

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    public static final void write$Self(TariffsCacheBlob self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // No default check is made because the element is required, so an empty list is still
        // encoded.
        output.encodeSerializableElement(serialDesc, 0, $childSerializers[0], self.tariffs);
    }

    public final List getTariffs() {
        return this.tariffs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TariffsCacheBlob)) {
            return false;
        } else {
            final TariffsCacheBlob that = (TariffsCacheBlob)other;
            if (!Intrinsics.areEqual(this.tariffs, that.tariffs)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // This uses the list's own hash, which stays consistent with the list comparison in
        // `equals`.
        return this.tariffs.hashCode();
    }

    public final String toString() {
        return "TariffsCacheBlob(tariffs=" + this.tariffs + ")";
    }

    /** The form in which Kotlin callers ask for the serializer: TariffsCacheBlob.serializer(). */
    public static KSerializer<TariffsCacheBlob> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return TariffsCacheBlob.$serializer.INSTANCE;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final TariffsCacheBlob.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        static {
            TariffsCacheBlob.$serializer instance = new TariffsCacheBlob.$serializer();
            INSTANCE = instance;
            // The name and the element count of 1 define the shape that `decodeElementIndex`
            // reports against.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.store.TariffsCacheBlob", instance, 1);
            // `false` marks the element as required, in line with the constructor's check on
            // `seen`.
            serialDescriptor.addElement("tariffs", false);
            descriptor = serialDescriptor;
        }

        public final KSerializer[] childSerializers() {
            // This hands out the same shared list serializer held in `$childSerializers`.
            return new KSerializer[]{TariffsCacheBlob.getChildSerializers()[0]};
        }

        public final TariffsCacheBlob deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = new CompositeDecoder(decoder.beginStructure(descriptor));
            KSerializer[] $childSerializers = TariffsCacheBlob.getChildSerializers();
            Object tariffs = null;
            boolean reading = true;
            int seen = 0;

            while(reading) {
                // -1 signals the end of input for this structure; an index outside 0 throws
                // `UnknownFieldException`.
                int index = composite.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The value decoded so far is passed along as the previous value for this
                        // element.
                        tariffs = composite.decodeSerializableElement(descriptor, 0, $childSerializers[0], tariffs);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            composite.endStructure(descriptor);
            // If the loop never saw index 0, `seen` is still 0 and this constructor throws.
            return new TariffsCacheBlob(seen, (List)tariffs);
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TariffsCacheBlob value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor));
            // `write$Self` must run between `beginStructure` and `endStructure`.
            TariffsCacheBlob.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped callers reach the typed overload through this cast, which fails for values
            // of other types.
            serialize(encoder, (TariffsCacheBlob)value);
        }

        public KSerializer[] typeParametersSerializers() {
            // There are no type parameters to supply serializers for.
            return SerializerDefaults.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
