/*
 * Server side of the Binder interface for creating mediation adapters. asInterface gives callers
 * either the in-process object or a proxy. dispatchTransaction decodes each incoming call by code,
 * reads one string argument, checks the parcel is fully read, then calls the matching method after
 * casting itself to AdapterCreatorService, so every concrete subclass must be that type.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdapterCreatorStub extends BinderStub implements AdapterCreator {
    public AdapterCreatorStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    /**
     * Returns null for a null binder. When the binder lives in this process, queryLocalInterface
     * returns the object itself and no proxy is created.
     */
    public static AdapterCreator asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        if (localInterface instanceof AdapterCreator) {
            return (AdapterCreator) localInterface;
        }
        return new AdapterCreatorProxy(binder);
    }

    @Override // app.core.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        RtbAdapter secondaryAdapter;
        int result;
        RemoteMediationAdapter adapter;
        // Codes 1 and 3 reply with an interface (adapter or secondary adapter). Codes 2 and 4
        // reply with a boolean written as int 1 or 0. Each reply starts with the no-exception
        // header that the calling side reads first.
        if (code == 1) {
            String string = data.readString();
            ParcelHelper.checkEnd(data);
            adapter = ((AdapterCreatorService) this).getAdapter(string);
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, adapter);
        } else if (code == 2) {
            String string2 = data.readString();
            ParcelHelper.checkEnd(data);
            boolean hasAdapter = ((AdapterCreatorService) this).hasAdapter(string2);
            reply.writeNoException();
            result = hasAdapter ? 1 : 0;
            reply.writeInt(result);
        } else if (code == 3) {
            String string3 = data.readString();
            ParcelHelper.checkEnd(data);
            secondaryAdapter = ((AdapterCreatorService) this).getSecondaryAdapter(string3);
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, secondaryAdapter);
        } else {
            // Any code outside 1 to 4 returns false, so the transaction counts as unhandled.
            if (code != 4) {
                return false;
            }
            String string4 = data.readString();
            ParcelHelper.checkEnd(data);
            boolean hasSecondaryAdapter = ((AdapterCreatorService) this).hasSecondaryAdapter(string4);
            reply.writeNoException();
            result = hasSecondaryAdapter ? 1 : 0;
            reply.writeInt(result);
        }
        return true;
    }
}
