// Stand-in for a Google Mobile Ads internal: a bundle ad info
package app.core;

import android.os.Bundle;


public class BundleAdInfo {
    public String adUnitId;
    public Bundle extras;
    public boolean rewarded;
}
