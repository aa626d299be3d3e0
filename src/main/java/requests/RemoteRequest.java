/*
 * Sends a Bundle of request values across a binder as a Parcelable.
 */
package requests;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A request to a remote service; its values travel as one Bundle. */
public class RemoteRequest implements Parcelable {
    public Bundle values;

    public RemoteRequest(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the Bundle, with no marker or version before it, so a reader reads exactly
        // one Bundle back.
        dest.writeBundle(values);
    }
}
