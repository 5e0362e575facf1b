/*
 * Wraps an optional SupportTicket under the key "ticket" as an API response. The nested
 * $serializer reads a single element and hands the ticket itself to SupportTicket's serializer. It
 * then passes a one-bit presence mask to the constructor, which leaves the ticket null when the
 * element was absent. On the way out, write$Self emits the ticket only when it is non-null or
 * output.w(descriptor) returns true. Both the static serializer() and the Companion return the
 * same $serializer singleton.
 */
package cfd.trafanet.vpn.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.core.Fi;
import app.core.Gi;
import app.core.Ps0;
import app.core.Vi0;
import app.core.Xn;
import app.core.aw;
import app.core.qR;
import kotlin.jvm.internal.Intrinsics;
import app.core.zC;

public final class SupportTicketResp {
    public static final int $stable = 0;

    private final SupportTicket ticket;

    @Xn
    public static final class $serializer implements aw {
        public static final SupportTicketResp.$serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // Single entry: SupportTicket's serializer passed through Ps0.h, the same wrapping
            // SupportTicket gives its own nullable rating.
            return new KSerializer[]{Ps0.h(SupportTicket.$serializer.INSTANCE)};
        }

        @Override
        public SupportTicketResp deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            Fi input = new Fi(decoder.beginStructure(descriptor));
            boolean reading = true;
            int seen = 0;
            SupportTicket ticket = null;

            while (reading) {
                // Only index 0 is known; -1 ends the loop and any other index throws zC. A
                // structure without the element leaves seen at 0.
                int index = input.s(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The nested object is decoded by SupportTicket.$serializer, so that
                        // class's required-element check applies here too: a ticket lacking its
                        // status stops the whole response from being built.
                        ticket = (SupportTicket) input.c(descriptor, 0, SupportTicket.$serializer.INSTANCE, ticket);
                        seen |= 1;
                        break;
                    default:
                        throw new zC(index);
                }
            }

            input.b(descriptor);
            return new SupportTicketResp(seen, ticket);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SupportTicketResp value) {
            SerialDescriptor descriptor = getDescriptor();
            Gi output = new Gi(encoder.beginStructure(descriptor));
            SupportTicketResp.write$Self(value, output, descriptor);
            output.b(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SupportTicketResp) value);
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
            qR elements = new qR("cfd.trafanet.vpn.data.api.SupportTicketResp", serializer, 1);
            // The only element is registered with true, like SupportTicket's optional rating,
            // which is consistent with the constructor accepting a mask of 0.
            elements.l("ticket", true);
            descriptor = elements;
        }
    }

    public static final SupportTicketResp.Companion Companion = new SupportTicketResp.Companion();

    public static final void write$Self(SupportTicketResp self, Gi output, SerialDescriptor descriptor) {
        // A null ticket is skipped unless output.w(descriptor) returns true.
        if (output.w(descriptor) || self.ticket != null) {
            output.B(descriptor, 0, SupportTicket.$serializer.INSTANCE, self.ticket);
        }
    }

    public final SupportTicket getTicket() {
        return this.ticket;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SupportTicketResp) {
                SupportTicketResp resp = (SupportTicketResp) other;
                if (!Intrinsics.areEqual(this.ticket, resp.ticket)) {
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
        int ticketHash;
        // 0 for a missing ticket, otherwise the ticket's own hash unchanged.
        if (this.ticket == null) {
            ticketHash = 0;
        } else {
            ticketHash = this.ticket.hashCode();
        }

        return ticketHash;
    }

    @Override
    public final String toString() {
        return "SupportTicketResp(ticket=" + this.ticket + ")";
    }

    /**
     * A mask of 1 keeps the passed ticket; a mask of 0 sets null even if a value was passed, so
     * decoding a structure without the element gives a response whose getTicket() returns null.
     */
    public SupportTicketResp(int seen, SupportTicket ticket) {
        if ((seen & 1) == 0) {
            this.ticket = null;
        } else {
            this.ticket = ticket;
        }

    }

    /** The form in which Kotlin callers ask for the serializer: SupportTicketResp.serializer(). */
    public static KSerializer<SupportTicketResp> serializer() {
        return Companion.serializer();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return SupportTicketResp.$serializer.INSTANCE;
        }
    }
}
