/*
 * Holds one add-on package record made of a service id, a gb count, a cost and a name, and
 * converts it to and from a structured format through kotlinx.serialization. Decoding goes through
 * $serializer.deserialize. It reads fields by index into locals, records each one in a bit mask,
 * and hands the mask and values to the five-argument constructor, which refuses to build the
 * object unless all four bits are set. Encoding goes through serialize, which opens a structure,
 * lets write$Self$app_release emit the four fields, and closes it. Companion.serializer returns
 * the one shared $serializer instance.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.CompositeDecoder;
import app.core.CompositeEncoder;
import app.core.DoubleSerializer;
import app.core.GeneratedSerializer;
import app.core.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.StringSerializer;
import app.core.TA;
import app.core.UnknownFieldException;
import app.core.Vi0;
import app.core.Xn;

public final class AddonPackage {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    private final int serviceId;
    private final int gb;
    private final double cost;
    private final String name;

    // Конструктор десериализации: seen — маска полученных полей, все четыре обязательны.
    public AddonPackage(int seen, int serviceId, int gb, double cost, String name) {
        // Each field owns one bit: serviceId 1, gb 2, cost 4, name 8, so 15 means all four
        // arrived. For example, seen 11 (no cost) gives 11 & 15 = 11, which fails, and
        // construction never completes instead of producing a partial object.
        if (15 != (seen & 15)) {
            TA.f(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.serviceId = serviceId;
        this.gb = gb;
        this.cost = cost;
        this.name = name;
    }

    public static final void write$Self$app_release(AddonPackage self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Fields go out in descriptor index order 0 to 3 with none skipped, so a decoded copy
        // always gets all four bits.
        output.e(0, self.serviceId, serialDesc);
        output.e(1, self.gb, serialDesc);
        output.k(serialDesc, 2, self.cost);
        output.A(serialDesc, 3, self.name);
    }

    public final double getCost() {
        return this.cost;
    }

    public final String getName() {
        return this.name;
    }

    public final int getServiceId() {
        return this.serviceId;
    }

    @Override
    public final String toString() {
        return "AddonPackage(serviceId=" + this.serviceId + ", gb=" + this.gb + ", cost=" + this.cost + ", name=" + this.name + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares with the usual multiply-by-31 chain,
        // so equal packages hash equally.
        return (((((Integer.hashCode(this.serviceId) * 31) + Integer.hashCode(this.gb)) * 31) + Double.hashCode(this.cost)) * 31) + this.name.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddonPackage)) {
            return false;
        }
        AddonPackage addonPackage = (AddonPackage) other;
        if (this.serviceId != addonPackage.serviceId) {
            return false;
        }
        if (this.gb != addonPackage.gb) {
            return false;
        }
        // Double.compare rather than != makes two NaN costs equal and keeps 0.0 and -0.0 apart,
        // which matches how Double.hashCode treats them above.
        if (Double.compare(this.cost, addonPackage.cost) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.name, addonPackage.name);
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
            // Registration order fixes the indices 0 to 3 that deserialize, write$Self$app_release
            // and childSerializers all rely on, so reordering these calls would swap fields on the
            // wire.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cfd.trafanet.vpn.data.api.AddonPackage", $serializer, 4);
            pluginGeneratedSerialDescriptor.l("serviceId", false);
            pluginGeneratedSerialDescriptor.l("gb", false);
            pluginGeneratedSerialDescriptor.l("cost", false);
            pluginGeneratedSerialDescriptor.l("name", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final AddonPackage deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = new CompositeDecoder(decoder.beginStructure(descriptor2));
            // Locals start at zero or null; a field the input leaves out keeps its placeholder,
            // but its bit stays clear, so the constructor rejects the result rather than using it.
            double d = 0.0;
            String string = null;
            int serviceId = 0;
            int gb = 0;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // Indices arrive in whatever order the input holds the fields. The value -1 ends
                // the loop, any index above 3 raises UnknownFieldException, and a repeated field
                // overwrites the earlier value.
                int index = input.s(descriptor2);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        serviceId = input.n(descriptor2, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        gb = input.n(descriptor2, 1);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        d = input.g(descriptor2, 2);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        string = input.l(descriptor2, 3);
                        seen |= 8;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is finished before the constructor checks the mask, so a missing field
            // fails only after the whole input has been read.
            input.b(descriptor2);
            return new AddonPackage(seen, serviceId, gb, d, string);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (AddonPackage) object);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return Vi0.a_2;
        }

        public final void serialize(Encoder encoder, AddonPackage value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = new CompositeEncoder(encoder.beginStructure(descriptor2));
            AddonPackage.write$Self$app_release(value, output, descriptor2);
            output.b(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
