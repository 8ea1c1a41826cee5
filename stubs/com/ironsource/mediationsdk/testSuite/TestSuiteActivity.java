// Stands in for IronSource's test suite activity: a container for the test suite web view.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TestSuiteActivity extends Activity {
    private FrameLayout container;

    public ViewGroup getContainer() {
        if (container == null) {
            container = new FrameLayout(this);
        }
        return container;
    }
}
