// Stands in for Firebase Messaging's EnhancedIntentService (renamed): a service part that handles one intent off the
// main thread.
package core;

import android.content.Intent;

public abstract class IntentHandler {
    public abstract void handleIntent(Intent intent);
}
