/*
 * Writes an optional Parcelable as a presence flag followed by its contents.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {
    /** Written before a value that is present; 0 stands for null. */
    public static final int marker = 1;

    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(marker);
            // Flags 0 asks for a plain write; a reader must check the int before reading any
            // value.
            value.writeToParcel(parcel, 0);
        }
    }
}
