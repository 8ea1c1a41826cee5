// Stand-in for a Google Mobile Ads internal: the ad size parcel (AdSizeParcel)
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;


public class zzq implements Parcelable {
    public static zzq zzc() { return new zzq(); }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) {}
}
