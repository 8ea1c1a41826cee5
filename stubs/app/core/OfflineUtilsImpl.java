// Stand-in for a Google Mobile Ads internal: the offline utils service (zzefi)
package app.core;

import android.content.Intent;


public interface OfflineUtilsImpl {
    void handleIntent(Intent intent);
    void handleObjectWithStrings(ObjectWrapper handle, String first, String second);
    void zzh();
    void handleObject(ObjectWrapper handle);
    void handleArrays(String[] names, int[] values, ObjectWrapper handle);
}
