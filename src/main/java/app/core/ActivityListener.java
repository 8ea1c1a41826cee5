/*
 * Callback contract handed an Activity when one is attached.
 */
package app.core;

import android.app.Activity;

public interface ActivityListener {
    void onActivityAttached(Activity activity);
}
