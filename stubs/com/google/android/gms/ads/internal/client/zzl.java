// Stand-in for a Google Mobile Ads internal: the ad request parcel (AdRequestParcel)
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


public class zzl implements Parcelable {
    public Bundle zzm;
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) { p.writeBundle(zzm); }
}
