// Stand-in for a Google Mobile Ads internal: IMediationAdapter
package app.core;

import android.os.IInterface;


public interface MediationAdapter extends IInterface {}
