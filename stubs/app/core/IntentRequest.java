// Stands in for Firebase messaging's WithinAppServiceConnection.BindRequest (an intent and its completion source).
package app.core;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentRequest {
    public Intent intent;
    public final TaskCompletionSource taskSource = new TaskCompletionSource();
}
