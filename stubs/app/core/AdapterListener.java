// Stand-in for a Google Mobile Ads internal: IMediationAdapterListener
package app.core;

import android.os.IInterface;


public interface AdapterListener extends IInterface {}
