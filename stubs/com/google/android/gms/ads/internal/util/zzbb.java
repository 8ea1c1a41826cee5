// Stand-in for a Google Mobile Ads internal: an ads service response parcel
package com.google.android.gms.ads.internal.util;

import android.os.Parcelable;


public interface zzbb extends Parcelable {}
