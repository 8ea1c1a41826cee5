// Stand-in for a Google Mobile Ads internal: the signal task of one ad unit (zzfdj)
package app.core;

import android.os.Bundle;


import java.util.List;
import java.util.concurrent.Callable;

public class SignalTask implements Callable {
    public final SignalGenerator generator;
    public final String adUnitId;
    public final List requests;
    public final Bundle extras;
    public final boolean succeeding, forPreload;
    public SignalTask(SignalGenerator generator, String adUnitId, List requests, Bundle extras, boolean succeeding, boolean forPreload) {
        this.generator = generator;
        this.adUnitId = adUnitId;
        this.requests = requests;
        this.extras = extras;
        this.succeeding = succeeding;
        this.forPreload = forPreload;
    }
    public Object call() { return null; }
}
