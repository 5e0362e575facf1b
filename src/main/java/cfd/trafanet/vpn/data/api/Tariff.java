/*
 * Describes one purchasable tariff as sent by the API: id, name, optional description, cost,
 * period, optional category and kind, and a trial flag. The nested $serializer reads the eight
 * elements in any order into locals and sets one bit per element in a mask. The mask-taking
 * constructor then requires id, name, cost and period and fills any absent optional element with
 * null or false. write$Self always writes the four required elements and writes each optional one
 * only when it is non-null or true, or when output.w(descriptor) returns true. A second set of
 * getters exposes name, cost and kind under other names, and isHidden() is fixed at false.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.HashUtils;
import app.core.Fi;
import app.core.Gi;
import app.core.Ps0;
import app.core.Qb;
import app.core.TA;
import app.core.To;
import app.core.Vi0;
import app.core.Xn;
import app.core.aw;
import app.core.fB;
import app.core.j40;
import app.core.qR;
import kotlin.jvm.internal.Intrinsics;
import app.core.zC;

public final class Tariff {
    public static final int $stable = 0;

    private final int id;

    private final String name;

    private final String descr;

    /**
     * Equality compares cost and period with Double.compare, so two NaN values count as equal
     * while 0.0 and -0.0 differ.
     */
    private final double cost;

    private final double period;

    private final String category;

    private final String kind;

    /**
     * False unless the isTrial element was present with a true value.
     */
    private final boolean isTrial;

    @Xn
    public static final class $serializer implements aw {
        public static final Tariff.$serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // One entry per element in index order 0 to 7; descr, category and kind, the three
            // nullable strings, use j40.a wrapped by Ps0.h, while name uses the same j40.a
            // unwrapped.
            j40 stringSerializer = j40.a;
            return new KSerializer[]{fB.a, stringSerializer, Ps0.h(stringSerializer), To.a, To.a, Ps0.h(stringSerializer), Ps0.h(stringSerializer), Qb.a};
        }

        @Override
        public Tariff deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            Fi input = new Fi(decoder.beginStructure(descriptor));
            // The locals start at placeholder values; only those whose bit ends up set in seen
            // reach the fields.
            boolean reading = true;
            double period = 0.0;
            String kind = null;
            int id = 0;
            boolean isTrial = false;
            String category = null;
            String descr = null;
            String name = null;
            // bit mask of the elements that were present
            int seen = 0;
            double cost = 0.0;

            while (reading) {
                // Index -1 ends the loop, 0 to 7 select an element, and anything else throws zC;
                // elements may arrive in any order.
                int index = input.s(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = input.n(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        name = input.l(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The nullable strings go through input.c with the current value passed
                        // in, while the required name uses input.l.
                        descr = (String) input.c(descriptor, 2, j40.a, descr);
                        seen |= 4;
                        break;
                    case 3:
                        // cost and period are read by input.g, and isTrial by input.f.
                        cost = input.g(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        period = input.g(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        category = (String) input.c(descriptor, 5, j40.a, category);
                        seen |= 32;
                        break;
                    case 6:
                        kind = (String) input.c(descriptor, 6, j40.a, kind);
                        seen |= 64;
                        break;
                    case 7:
                        isTrial = input.f(descriptor, 7);
                        seen |= 128;
                        break;
                    default:
                        throw new zC(index);
                }
            }

            input.b(descriptor);
            // For example, input with id, name, cost, period and isTrial gives seen = 1+2+8+16+128
            // = 155; 155 & 27 is 27, so construction succeeds, with descr, category and kind null.
            return new Tariff(seen, id, name, descr, cost, period, category, kind, isTrial);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, Tariff value) {
            SerialDescriptor descriptor = getDescriptor();
            Gi output = new Gi(encoder.beginStructure(descriptor));
            Tariff.write$Self(value, output, descriptor);
            output.b(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Tariff) value);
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
            // Names are registered in index order under a count of 8; the four required elements
            // get false, and the four the constructor can default get true.
            qR elements = new qR("cfd.trafanet.vpn.data.api.Tariff", serializer, 8);
            elements.l("id", false);
            elements.l("name", false);
            elements.l("descr", true);
            elements.l("cost", false);
            elements.l("period", false);
            elements.l("category", true);
            elements.l("kind", true);
            elements.l("isTrial", true);
            descriptor = elements;
        }
    }

    public static final Tariff.Companion Companion = new Tariff.Companion();

    public static final void write$Self(Tariff self, Gi output, SerialDescriptor descriptor) {
        // id, name, cost and period are written unconditionally in index order; each optional
        // element follows its own condition.
        output.e(0, self.id, descriptor);
        output.A(descriptor, 1, self.name);
        if (output.w(descriptor) || self.descr != null) {
            output.B(descriptor, 2, j40.a, self.descr);
        }

        output.k(descriptor, 3, self.cost);
        output.k(descriptor, 4, self.period);
        if (output.w(descriptor) || self.category != null) {
            output.B(descriptor, 5, j40.a, self.category);
        }

        if (output.w(descriptor) || self.kind != null) {
            output.B(descriptor, 6, j40.a, self.kind);
        }

        // A false isTrial is left out unless output.w(descriptor) returns true; decoding then
        // restores false, because the constructor defaults a missing bit 128 to false.
        if (output.w(descriptor) || self.isTrial) {
            output.x(descriptor, 7, self.isTrial);
        }

    }

    public final double getCost() {
        return this.cost;
    }

    public final int getId() {
        return this.id;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isTrial() {
        return this.isTrial;
    }

    /** The name, cost and kind under the names the payment sheet reads them by. */
    public final String getTitle() {
        return this.name;
    }

    public final double getPrice() {
        return this.cost;
    }

    public final String getType() {
        return this.kind;
    }

    /** The record carries no hidden flag (its serializer reads none), so no tariff is hidden. */
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Tariff) {
                Tariff tariff = (Tariff) other;
                if (this.id != tariff.id) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.name, tariff.name)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.descr, tariff.descr)) {
                    return false;
                }

                if (Double.compare(this.cost, tariff.cost) != 0) {
                    return false;
                }

                if (Double.compare(this.period, tariff.period) != 0) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.category, tariff.category)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.kind, tariff.kind)) {
                    return false;
                }

                if (this.isTrial != tariff.isTrial) {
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
        // Each field, in declaration order, is added to the running hash and the sum is multiplied
        // by 31, with 0 standing in for a null string; the name is folded in through
        // HashUtils.combine, and the final Boolean hash is added without a multiply.
        int hash = Integer.hashCode(this.id);
        hash = HashUtils.combine(hash * 31, 31, this.name);
        int descrHash;
        if (this.descr == null) {
            descrHash = 0;
        } else {
            descrHash = this.descr.hashCode();
        }

        hash = (hash + descrHash) * 31;
        hash = (Double.hashCode(this.cost) + hash) * 31;
        hash = (Double.hashCode(this.period) + hash) * 31;
        int categoryHash;
        if (this.category == null) {
            categoryHash = 0;
        } else {
            categoryHash = this.category.hashCode();
        }

        hash = (hash + categoryHash) * 31;
        String kind = this.kind;
        int kindHash;
        if (kind == null) {
            kindHash = 0;
        } else {
            kindHash = kind.hashCode();
        }

        hash = (hash + kindHash) * 31;
        return Boolean.hashCode(this.isTrial) + hash;
    }

    @Override
    public final String toString() {
        int id = this.id;
        String name = this.name;
        String descr = this.descr;
        double cost = this.cost;
        double period = this.period;
        String category = this.category;
        String kind = this.kind;
        boolean isTrial = this.isTrial;
        StringBuilder builder = new StringBuilder("Tariff(id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", descr=");
        builder.append(descr);
        builder.append(", cost=");
        builder.append(cost);
        builder.append(", period=");
        builder.append(period);
        builder.append(", category=");
        builder.append(category);
        builder.append(", kind=");
        builder.append(kind);
        builder.append(", isTrial=");
        builder.append(isTrial);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Bit values by element index: id 1, name 2, descr 4, cost 8, period 16, category 32, kind 64,
     * isTrial 128.
     */
    public Tariff(int seen, int id, String name, String descr, double cost, double period, String category, String kind, boolean isTrial) {
        // id, name, cost and period are required
        if (27 != (seen & 27)) {
            // A mask of 11 (id, name and cost) fails here because 11 & 27 is 11, which shows
            // period is missing; TA.f receives the mask, 27 and the descriptor, and construction
            // does not complete.
            TA.f(seen, 27, Tariff.$serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.name = name;
            if ((seen & 4) == 0) {
                this.descr = null;
            } else {
                this.descr = descr;
            }

            this.cost = cost;
            this.period = period;
            // Each optional field takes the passed value only when its bit is set, so placeholder
            // values from the deserializer never reach the fields.
            if ((seen & 32) == 0) {
                this.category = null;
            } else {
                this.category = category;
            }

            if ((seen & 64) == 0) {
                this.kind = null;
            } else {
                this.kind = kind;
            }

            if ((seen & 128) == 0) {
                this.isTrial = false;
            } else {
                this.isTrial = isTrial;
            }

        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance created in its static block.
         */
        public final KSerializer serializer() {
            return Tariff.$serializer.INSTANCE;
        }
    }
}
