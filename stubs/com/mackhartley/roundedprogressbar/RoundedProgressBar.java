// Stands in for com.mackhartley.roundedprogressbar.RoundedProgressBar (MackHartley's
// RoundedProgressBar, served only from JitPack): a plain view, inflated from radio_button_switch.
package com.mackhartley.roundedprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedProgressBar extends FrameLayout {
    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
