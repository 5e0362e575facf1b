/*
 * Carries two strings and an integer code across a Parcel in the sectioned safe-parcelable layout.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends SafeParcelableBase {
    /**
     * The creator rebuilds instances from parcels, so reading must follow the field numbers
     * written below.
     */
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelableInfoCreator(20);
    public final String primaryText;
    public final String secondaryText;
    public final int code;

    public ParcelableInfo(int code, String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens a header whose position is kept so finishHeader can fill in the total length
        // later.
        int headerPosition = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.primaryText);
        ParcelWriter.writeString(parcel, 2, this.secondaryText);
        // Field 3 gets an explicit header with a length of 4 bytes, followed by the raw int.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.code);
        ParcelWriter.finishHeader(headerPosition, parcel);
    }
}
