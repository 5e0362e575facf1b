/*
 * Carries an IntentSender, an optional Intent and two integer flag fields across a Parcel. The
 * reading constructor and writeToParcel use the same order: sender, intent, mask, values.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class IntentSenderParcel implements Parcelable {
    public static final Parcelable.Creator<IntentSenderParcel> CREATOR = new ParcelCreatorFactory(2);
    public final int flagValues;
    public final IntentSender intentSender;
    public final Intent intent;
    public final int flagMask;

    public IntentSenderParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The sender must be present: checkNotNull throws when the parcel holds null here, while a
        // null intent is accepted.
        Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        Intrinsics.checkNotNull(readParcelable);
        IntentSender intentSender = (IntentSender) readParcelable;
        Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        // The first int read is the mask and the second is the values, matching the write order
        // below; swapping the reads would mix up the two fields.
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        this.intentSender = intentSender;
        this.intent = intent;
        this.flagMask = readInt;
        this.flagValues = readInt2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.intent, i);
        parcel.writeInt(this.flagMask);
        parcel.writeInt(this.flagValues);
    }
}
