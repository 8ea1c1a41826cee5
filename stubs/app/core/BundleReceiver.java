// Stands in for the measurement API's IBundleReceiver (receives a result bundle; deliver and onBundle are one call).
package app.core;

import android.os.Bundle;

public interface BundleReceiver {
    void onBundle(Bundle bundle);

    default void deliver(Bundle bundle) {
        onBundle(bundle);
    }
}
