/*
 * Parcelable that holds a name and a Bundle. Reading it back goes through CREATOR; writing puts
 * the name in field 1 and the Bundle in field 2.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new CreatorDispatcher(26);
    public final String name;
    public final Bundle extras;

    /**
     * The constructor takes extras before name, the reverse of the order in which writeToParcel
     * writes them.
     */
    public BundleParcel(Bundle extras, String name) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position, and finishHeader must get that same value back
        // after both fields are written.
        int start = StringDecoder.beginHeader(dest, 20293);
        StringDecoder.writeString(dest, 1, this.name);
        StringDecoder.writeBundle(dest, 2, this.extras);
        StringDecoder.finishHeader(dest, start);
    }
}
