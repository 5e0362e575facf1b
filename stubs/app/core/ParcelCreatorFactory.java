package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * R8's merge of library Parcelable creators, told apart by kind: 2 is androidx.activity's
 * IntentSenderRequest creator (IntentSenderParcel in the files).
 */
@SuppressWarnings("unchecked")
public final class ParcelCreatorFactory<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        if (kind == 2) {
            return (T) new IntentSenderParcel(parcel);
        }
        throw new IllegalStateException("no creator of kind " + kind);
    }

    @Override
    public T[] newArray(int size) {
        if (kind == 2) {
            return (T[]) new IntentSenderParcel[size];
        }
        throw new IllegalStateException("no creator of kind " + kind);
    }
}
