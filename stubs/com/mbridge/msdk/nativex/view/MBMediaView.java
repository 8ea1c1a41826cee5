// Stands in for Mintegral's com.mbridge.msdk.nativex.view.MBMediaView.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public final class MBMediaView extends FrameLayout {
    public Campaign campaign;
    public OnMBMediaViewListener listener;
    public boolean destroyed;

    public MBMediaView(Context context) {
        super(context);
    }

    /**
     * Ignored here; Mintegral's view switches the video sound on or off.
     */
    public void setVideoSoundOnOff(boolean on) {
    }

    public void setNativeAd(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }

    public void destory() {
        destroyed = true;
    }
}
