/*
 * Binder callback that receives the answer to an app set ID request and completes the
 * TaskCompletionSource held by the AppSetIdCallback subclass. onTransact forwards to
 * dispatchTransaction, which handles only code 1: it unparcels an optional Status and an optional
 * ID record, then sets either a result or an ApiError on the task.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class AppSetIdCallbackStub extends Binder implements IInterface {
    public AppSetIdCallbackStub() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions, which Binder handles first. Ordinary codes
        // must carry this interface's token, which enforceInterface checks.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        // Each optional parcelable is preceded by an int flag. A flag of 0 means absent and leaves
        // the value null.
        Status status = data.readInt() == 0 ? null : creator.createFromParcel(data);
        zzc appSetId = data.readInt() == 0 ? null : zzc.CREATOR.createFromParcel(data);
        AppSetIdCallback callback = (AppSetIdCallback) this;
        AppSetIdInfo appSetIdInfo = appSetId != null ? new AppSetIdInfo(appSetId.zzb(), appSetId.zza()) : null;
        // A status code of 0 or below counts as success, and the task receives the AppSetIdInfo,
        // which may be null. A positive code fails the task with the status wrapped in ApiError.
        boolean succeeded = status.getStatusCode() <= 0;
        TaskCompletionSource taskCompletionSource = callback.taskSource;
        if (succeeded) {
            taskCompletionSource.setResult(appSetIdInfo);
        } else {
            taskCompletionSource.setException(new ApiError(status));
        }
        return true;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
