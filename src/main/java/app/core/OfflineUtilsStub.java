/*
 * Receives binder transactions for an offline-utilities interface and dispatches codes 1 to 5 to
 * the matching OfflineUtilsImpl method after unmarshalling its arguments. Because this is cast to
 * OfflineUtilsImpl, every concrete subclass must be one, or a ClassCastException follows. Handled
 * codes write an empty no-exception reply and return true; any other code returns false without
 * touching the reply.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;

public abstract class OfflineUtilsStub extends BinderStub implements OfflineUtilsCallback {
    public static final int TRANSACTION_BASE = 0;

    public OfflineUtilsStub() {
        super("com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Code 3 reads no arguments and skips finishRead; codes 1, 2 and 4 read an Intent, a
        // binder plus two strings, and a binder.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return false;
                        }
                        // Code 5 reads a string array, an int array and a binder in the order the
                        // caller wrote them; reordering these reads would misparse the parcel.
                        String[] createStringArray = parcel.createStringArray();
                        int[] createIntArray = parcel.createIntArray();
                        ObjectWrapper handle = RemoteObjectWrapper.asHandle(parcel.readStrongBinder());
                        ParcelHelper.finishRead(parcel);
                        ((OfflineUtilsImpl) this).handleArrays(createStringArray, createIntArray, handle);
                    } else {
                        ObjectWrapper handle2 = RemoteObjectWrapper.asHandle(parcel.readStrongBinder());
                        ParcelHelper.finishRead(parcel);
                        ((OfflineUtilsImpl) this).handleObject(handle2);
                    }
                } else {
                    ((OfflineUtilsImpl) this).zzh();
                }
            } else {
                ObjectWrapper handle3 = RemoteObjectWrapper.asHandle(parcel.readStrongBinder());
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                ParcelHelper.finishRead(parcel);
                ((OfflineUtilsImpl) this).handleObjectWithStrings(handle3, readString, readString2);
            }
        } else {
            Intent intent = (Intent) ParcelHelper.readTyped(parcel, Intent.CREATOR);
            ParcelHelper.finishRead(parcel);
            ((OfflineUtilsImpl) this).handleIntent(intent);
        }
        parcel2.writeNoException();
        return true;
    }
}
