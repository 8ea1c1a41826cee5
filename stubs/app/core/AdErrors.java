// Stand-in for a Google Mobile Ads internal: the error mapping (zzfhk): internal error, or the code of a load failure
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public final class AdErrors {
    public static zze fromThrowable(Throwable error, Object mapper) {
        if (error instanceof LoadFailure) return new zze(((LoadFailure) error).code, error.getMessage(), "com.google.android.gms.ads");
        return new zze(0, "Internal error.", "com.google.android.gms.ads");
    }
}
