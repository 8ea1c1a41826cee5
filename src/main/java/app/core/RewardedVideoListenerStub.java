/*
 * Binder stub for the rewarded video listener interface. dispatchTransaction reads a transaction's
 * arguments from the incoming parcel in a fixed order and calls the matching abstract callback,
 * which a subclass implements. Codes 1 to 12 are handled and get a no-exception reply; any other
 * code returns false without writing a reply.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

public abstract class RewardedVideoListenerStub extends BinderStub implements RewardedVideoListener {
    public RewardedVideoListenerStub() {
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1: {
                WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                // Each case calls enforceNoDataAvail only after its last argument is read, so the
                // read order has to match the order the sender wrote.
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdLoaded(wrapper);
                break;
            }
            // Code 2 reads a wrapper and an int so both are consumed, but onVideoStarted receives
            // neither.
            case 2: {
                WrappedObjectStub.asInterface(parcel.readStrongBinder());
                parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                onVideoStarted();
                break;
            }
            case 3: {
                WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdImpression(wrapper);
                break;
            }
            case 4: {
                WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdShown(wrapper);
                break;
            }
            case 5: {
                WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdClosed(wrapper);
                break;
            }
            case 6: {
                WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdFailed(wrapper);
                break;
            }
            case 7: {
                WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                // The reward follows the wrapper in the parcel and is rebuilt through
                // RewardItemParcel.CREATOR.
                RewardItemParcel reward = (RewardItemParcel) ParcelHelper.readTypedObject(parcel, RewardItemParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onUserEarnedReward(wrapper, reward);
                break;
            }
            case 8: {
                WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdClicked(wrapper);
                break;
            }
            case 9: {
                WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                // Unlike code 2, the int read here is passed on to onEvent.
                int value = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                onEvent(wrapper, value);
                break;
            }
            case 10: {
                // The wrapper is read only to consume it; onVideoPaused takes no argument.
                WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onVideoPaused();
                break;
            }
            case 11: {
                WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onVideoOpened(wrapper);
                break;
            }
            // Code 12 calls no callback, yet still gets the no-exception reply below.
            case 12: {
                // The bundle is read off the parcel but not used
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                break;
            }
            default:
                return false;
        }
        // Only handled codes reach this point, and each writes the no-exception header into the
        // reply before returning true.
        parcel2.writeNoException();
        return true;
    }
}
