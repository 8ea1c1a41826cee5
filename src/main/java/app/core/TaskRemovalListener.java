/*
 * Completion listener that removes its TaskCompletionSource from the owner's pending collection
 * once the task finishes, whatever the outcome, holding the owner's lock so the removal does not
 * race other changes to that collection.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRemovalListener implements OnCompleteListener {

  public final TaskTracker owner;
  public final TaskCompletionSource completionSource;

  public TaskRemovalListener(TaskTracker owner, TaskCompletionSource completionSource) {
    this.owner = owner;
    this.completionSource = completionSource;
  }

  @Override
  public void onComplete(Task task) {
    synchronized (owner.lock) {
      owner.pendingSources.remove(completionSource);
    }
  }
}
