/*
 * Holds one support ticket as it travels to and from the API: an internal numeric id, an external
 * id string, a status string and an optional rating. The nested $serializer walks the encoded
 * structure element by element and records in a bit mask which elements it met. It then hands that
 * mask and the values to the mask-taking constructor, which does not complete when any of the
 * first three elements is missing and nulls a rating that never arrived. Writing goes through
 * write$Self, which always emits the three required elements and emits the rating only when it is
 * non-null or output.w(descriptor) returns true. Equality, hashing and toString cover all four
 * fields.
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
import app.core.TA;
import app.core.Vi0;
import app.core.Xn;
import app.core.aw;
import app.core.fB;
import app.core.j40;
import app.core.qR;
import kotlin.jvm.internal.Intrinsics;
import app.core.zC;

/**
 * Immutable: every field is final and set once in the constructor, and only the status and rating
 * have getters.
 */
public final class SupportTicket {
    public static final int $stable = 0;

    private final int internalTicketId;

    private final String externalTicketId;

    private final String status;

    /**
     * Null when the rating element was absent from the input; it is the only element the
     * constructor lets be missing.
     */
    private final Integer rating;

    @Xn
    public static final class $serializer implements aw {
        public static final SupportTicket.$serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // One entry per element, in the same index order the deserializer switches on; only
            // the rating's entry, at index 3, goes through Ps0.h.
            return new KSerializer[]{fB.a, j40.a, j40.a, Ps0.h(fB.a)};
        }

        @Override
        public SupportTicket deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            Fi input = new Fi(decoder.beginStructure(descriptor));
            // The locals start at placeholder values; the constructor decides from the mask which
            // of them count.
            Integer rating = null;
            boolean reading = true;
            // bit mask of the elements that were present
            int seen = 0;
            int internalTicketId = 0;
            String externalTicketId = null;
            String status = null;

            while (reading) {
                // Elements may come in any order, and each is handled as it appears; a repeated
                // index overwrites the earlier value. Index -1 ends the loop, and any index other
                // than -1 to 3 throws zC, so an unknown element stops decoding.
                int index = input.s(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        internalTicketId = input.n(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        externalTicketId = input.l(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        status = input.l(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The rating read so far is passed in as the previous value for this
                        // element.
                        rating = (Integer) input.c(descriptor, 3, fB.a, rating);
                        seen |= 8;
                        break;
                    default:
                        throw new zC(index);
                }
            }

            // The structure is closed only after the loop has ended.
            input.b(descriptor);
            // For example, input with only the id and status sets seen to 1|4 = 5; 5 & 7 is 5, not
            // 7, so the constructor does not complete.
            return new SupportTicket(seen, internalTicketId, rating, externalTicketId, status);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SupportTicket value) {
            SerialDescriptor descriptor = getDescriptor();
            Gi output = new Gi(encoder.beginStructure(descriptor));
            SupportTicket.write$Self(value, output, descriptor);
            output.b(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SupportTicket) value);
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
            // The element names are the wire keys, registered in index order 0 to 3 under a count
            // of 4; only rating gets true as the second argument, matching the constructor, which
            // requires the first three and lets the rating be missing.
            qR elements = new qR("cfd.trafanet.vpn.data.api.SupportTicket", serializer, 4);
            elements.l("internal_ticket_id", false);
            elements.l("external_ticket_id", false);
            elements.l("status", false);
            elements.l("rating", true);
            descriptor = elements;
        }
    }

    public static final SupportTicket.Companion Companion = new SupportTicket.Companion();

    /**
     * The three required elements are always written in index order; a null rating at index 3 is
     * left out unless output.w(descriptor) returns true.
     */
    public static final void write$Self(SupportTicket self, Gi output, SerialDescriptor descriptor) {
        output.e(0, self.internalTicketId, descriptor);
        output.A(descriptor, 1, self.externalTicketId);
        output.A(descriptor, 2, self.status);
        if (output.w(descriptor) || self.rating != null) {
            output.B(descriptor, 3, fB.a, self.rating);
        }
    }

    public final Integer getRating() {
        return this.rating;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cuts to true; otherwise the other object must be a SupportTicket with an
        // equal id, and its strings and rating are compared null-safely through
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof SupportTicket) {
                SupportTicket ticket = (SupportTicket) other;
                if (this.internalTicketId != ticket.internalTicketId) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.externalTicketId, ticket.externalTicketId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.status, ticket.status)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.rating, ticket.rating)) {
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
        int idHash = Integer.hashCode(this.internalTicketId);
        // The id's hash times 31 is folded with externalTicketId and then with status through
        // HashUtils.combine with multiplier 31; the rating's hash, or 0 when it is null, is added
        // last without a further multiply.
        int hash = HashUtils.combine(HashUtils.combine(idHash * 31, 31, this.externalTicketId), 31, this.status);
        int ratingHash;
        if (this.rating == null) {
            ratingHash = 0;
        } else {
            ratingHash = this.rating.hashCode();
        }

        return hash + ratingHash;
    }

    @Override
    public final String toString() {
        int internalTicketId = this.internalTicketId;
        String externalTicketId = this.externalTicketId;
        String status = this.status;
        Integer rating = this.rating;
        StringBuilder builder = new StringBuilder("SupportTicket(internalTicketId=");
        builder.append(internalTicketId);
        builder.append(", externalTicketId=");
        builder.append(externalTicketId);
        builder.append(", status=");
        builder.append(status);
        builder.append(", rating=");
        builder.append(rating);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Takes the presence mask built by the deserializer, with bit 1 for the internal id, 2 for the
     * external id, 4 for the status and 8 for the rating.
     */
    public SupportTicket(int seen, int internalTicketId, Integer rating, String externalTicketId, String status) {
        // the first three elements are required
        if (7 != (seen & 7)) {
            // Reached for a mask such as 3 (id and external id only): TA.f gets the mask, the
            // required mask 7 and the descriptor, and the constructor does not complete.
            TA.f(seen, 7, SupportTicket.$serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.internalTicketId = internalTicketId;
            this.externalTicketId = externalTicketId;
            this.status = status;
            // A rating value is kept only when bit 8 is set; without it the field is null whatever
            // was passed, so a mask of 7 yields a ticket with no rating.
            if ((seen & 8) == 0) {
                this.rating = null;
            } else {
                this.rating = rating;
            }

        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance created in its static block.
         */
        public final KSerializer serializer() {
            return SupportTicket.$serializer.INSTANCE;
        }
    }
}
