// Stand-in for a Google Mobile Ads internal: the native ad options parcel (zzbgt)
package app.core;

import android.os.Parcelable;


public interface NativeOptionsParcel extends Parcelable {}
