// Stand-in for a Google Mobile Ads internal: the signal task of one ad unit (zzfdj)
package app.core;

import android.os.Bundle;


import java.util.List;
import java.util.concurrent.Callable;

public class SignalTask implements Callable {
    public SignalTask(SignalGenerator generator, String adUnitId, List requests, Bundle extras, boolean succeeding, boolean forPreload) {
    }
    public Object call() { return null; }
}
