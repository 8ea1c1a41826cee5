// Stands in for Mintegral's com.mbridge.msdk.out.NativeListener (holder of the native ad listener interface).
package com.mbridge.msdk.out;

import java.util.List;

public class NativeListener {
    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String error);

        void onAdFramesLoaded(List frames);
    }
}
