// Stand-in for a Google Mobile Ads internal: ObjectWrapper.wrap(view)
package app.core;

import android.view.View;


public class ViewWrapper extends RemoteObjectWrapper {
    public ViewWrapper(View view) { super(view); }
}
