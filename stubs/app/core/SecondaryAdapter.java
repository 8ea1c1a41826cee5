// Stand-in for a Google Mobile Ads internal: IRtbAdapter
package app.core;

import android.os.IInterface;


public interface SecondaryAdapter extends IInterface {}
