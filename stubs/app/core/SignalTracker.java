// Stand-in for a Google Mobile Ads internal: the tracker of collected signals (zzfdf)
package app.core;

import java.util.List;


public interface SignalTracker {
    void recordResult(SignalResult result, AdConfig config);
    void recordFailure(AdConfig config);
    boolean isDone();
    List getResults();
}
