// Stand-in for a Google Mobile Ads internal: IObjectWrapper
package app.core;

import android.os.IInterface;


public interface ObjectWrapper extends IInterface {}
