// Stand-in for a Google Mobile Ads internal: IInitializationCallback
package app.core;

import android.os.IInterface;


public interface InitializationCallback extends IInterface {}
