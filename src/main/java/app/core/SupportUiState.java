/*
 * Immutable snapshot of a support ticket screen: the loading, sending, uploading and rating flags,
 * the ticket, its messages, pending attachments and an error text. Changes go through copy, which
 * builds a new state rather than mutating one, and equals, hashCode and toString cover all nine
 * fields.
 */
package app.core;

import cfd.trafanet.vpn.data.api.SupportTicket;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SupportUiState {
    public final boolean loading;
    public final SupportTicket ticket;
    /**
     * Must not be null, like pendingAttachments; ticket and error may be null.
     */
    public final List messages;
    public final boolean sending;
    public final boolean uploading;
    public final List pendingAttachments;
    public final String error;
    public final boolean rating;
    public final boolean rated;

    public SupportUiState(boolean loading, SupportTicket ticket, List messages, boolean sending, boolean uploading, List pendingAttachments, String error, boolean rating, boolean rated) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        Intrinsics.checkNotNullParameter(pendingAttachments, "pendingAttachments");
        this.loading = loading;
        this.ticket = ticket;
        this.messages = messages;
        this.sending = sending;
        this.uploading = uploading;
        this.pendingAttachments = pendingAttachments;
        this.error = error;
        this.rating = rating;
        this.rated = rated;
    }

    /**
     * A set mask bit keeps the old field and a clear bit takes the new argument, with bits 1, 2, 4
     * … 256 following field order. For example, mask 447 (every bit but 64) replaces only error,
     * so null may be passed for both kept lists.
     */
    public static SupportUiState copy(SupportUiState state, boolean newLoading, SupportTicket newTicket, List newMessages, boolean newSending, boolean newUploading, List newPending, String newError, boolean newRating, boolean newRated, int mask) {
        boolean loading = (mask & 1) != 0 ? state.loading : newLoading;
        SupportTicket ticket2 = (mask & 2) != 0 ? state.ticket : newTicket;
        List messages = (mask & 4) != 0 ? state.messages : newMessages;
        boolean sending = (mask & 8) != 0 ? state.sending : newSending;
        boolean uploading = (mask & 16) != 0 ? state.uploading : newUploading;
        List pending = (mask & 32) != 0 ? state.pendingAttachments : newPending;
        String error = (mask & 64) != 0 ? state.error : newError;
        boolean rating = (mask & 128) != 0 ? state.rating : newRating;
        boolean rated = (mask & 256) != 0 ? state.rated : newRated;
        // Throws on a null state before any new state is built.
        state.getClass();
        // Checked after selection, so a null list argument is accepted whenever its mask bit keeps
        // the old list.
        Intrinsics.checkNotNullParameter(messages, "messages");
        Intrinsics.checkNotNullParameter(pending, "pendingAttachments");
        return new SupportUiState(loading, ticket2, messages, sending, uploading, pending, error, rating, rated);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SupportUiState)) return false;
        SupportUiState state = (SupportUiState) obj;
        if (loading != state.loading) return false;
        if (!Intrinsics.areEqual(ticket, state.ticket)) return false;
        if (!Intrinsics.areEqual(messages, state.messages)) return false;
        if (sending != state.sending) return false;
        if (uploading != state.uploading) return false;
        if (!Intrinsics.areEqual(pendingAttachments, state.pendingAttachments)) return false;
        if (!Intrinsics.areEqual(error, state.error)) return false;
        if (rating != state.rating) return false;
        if (rated != state.rated) return false;
        return true;
    }

    /**
     * Chains the fields in declaration order with multiplier 31; a null ticket or error adds 0,
     * and booleans go through Boolean.hashCode or HashCombiner.mixBoolean.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(loading);
        int i = result * 31;
        SupportTicket ticket = this.ticket;
        int hashCode1 = (ticket == null ? 0 : ticket.hashCode()) + i;
        int i2 = hashCode1 * 31;
        int hashCode2 = messages.hashCode() + i2;
        int i3 = hashCode2 * 31;
        int i4 = HashCombiner.mixBoolean(i3, 31, sending);
        int i5 = HashCombiner.mixBoolean(i4, 31, uploading);
        int hashCode3 = pendingAttachments.hashCode() + i5;
        int i7 = hashCode3 * 31;
        String error = this.error;
        int hashCode4 = (error != null ? error.hashCode() : 0) + i7;
        int i8 = HashCombiner.mixBoolean(hashCode4 * 31, 31, rating);
        int hashCode5 = Boolean.hashCode(rated);
        return hashCode5 + i8;
    }

    @Override
    public final String toString() {
        return "UiState(loading=" + loading + ", ticket=" + ticket + ", messages=" + messages + ", sending=" + sending + ", uploading=" + uploading + ", pendingAttachments=" + pendingAttachments + ", error=" + error + ", rating=" + rating + ", rated=" + rated + ")";
    }
}
