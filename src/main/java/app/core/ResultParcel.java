/*
 * Carries extras, an array of entries, an int and a session payload as a safe-parcelable.
 * writeToParcel writes them as numbered fields 1 to 4 inside one object header.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Reading is left to CreatorDispatcher, so the field ids written below must stay in step with
     * it.
     */
    public static final Parcelable.Creator<ResultParcel> CREATOR = new CreatorDispatcher(12);

    public final Bundle extras;

    public final Item[] entries;

    public final int flags;

    public final Payload sessionInfo;

    public ResultParcel(Bundle extras, Item[] entries, int flags, Payload sessionInfo) {
        this.extras = extras;
        this.entries = entries;
        this.flags = flags;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be handed to finishParcelObject after every field is written,
        // so the object's size can be recorded.
        int beginParcelObject = StringDecoder.beginParcelObject(parcel, 20293);
        StringDecoder.writeBundle(parcel, 1, extras);
        StringDecoder.writeParcelableArray(parcel, 2, entries, flags);
        // The field flags is written here; the parameter of the same name, which shadows it, is
        // passed only to the parcelable writes.
        StringDecoder.writeIntField(parcel, 3, this.flags);
        StringDecoder.writeParcelableField(parcel, 4, sessionInfo, flags);
        StringDecoder.finishParcelObject(parcel, beginParcelObject);
    }
}
