/*
 * Parcelable carrying a version number and a name, written in a field-tagged layout.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIdentifier extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableIdentifier> CREATOR = new ParcelCreator(17);

    public final int version;
    public final String name;

    public ParcelableIdentifier(int version, String name) {
        this.version = version;
        this.name = name;
    }

    /**
     * Opens an object header, writes field 1 with a 4-byte header followed by the int version,
     * writes field 2 as the name string, then closes the header with the value beginObjectHeader
     * returned.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int objectHeader = ParcelWriter.beginObjectHeader(20293, out);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(version);
        ParcelWriter.writeString(out, 2, name);
        ParcelWriter.finishObjectHeader(objectHeader, out);
    }
}
