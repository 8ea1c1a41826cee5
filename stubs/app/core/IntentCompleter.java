// Stands in for Firebase Messaging's WakeLockHolder.completeWakefulIntent: releases the wake lock taken for a wakeful
// intent; this build takes none, so there is nothing to release.
package app.core;

import android.content.Intent;

public final class IntentCompleter {
    public static void complete(Intent intent) {
    }
}
