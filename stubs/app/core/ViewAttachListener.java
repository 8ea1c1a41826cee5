// Stand-in for a Google Mobile Ads internal: the view attach listener
package app.core;

import android.view.View;


public interface ViewAttachListener {
    void attach(View view);
}
