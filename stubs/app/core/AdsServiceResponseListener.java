// Stand-in for a Google Mobile Ads internal: IAdsServiceResponseListener
package app.core;

import android.os.ParcelFileDescriptor;


import com.google.android.gms.ads.internal.util.zzbb;

public interface AdsServiceResponseListener {
    void sendResponse(zzbb response);
    void sendDescriptor(ParcelFileDescriptor descriptor);
}
