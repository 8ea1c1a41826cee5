// Stand-in for a Google Mobile Ads internal: the parcel helpers of the mediation proxies (zzayc)
package app.core;

import android.os.IInterface;
import android.os.Parcel;


public class ParcelUtils extends ParcelHelper {
    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();
    public static void writeBinder(Parcel p, IInterface i) { writeInterface(p, i); }
}
