// Stands in for the app set id client's callback binder (play-services-appset internal): completes the caller's task.
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallback extends AppSetIdCallbackStub {
    public final TaskCompletionSource taskSource;

    public AppSetIdCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
