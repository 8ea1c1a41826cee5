// Stand-in for a Google Mobile Ads internal: IAdapterCreator
package app.core;

import android.os.IInterface;


public interface AdapterCreator extends IInterface {}
