// Stand-in for a Google Mobile Ads internal: a future callback that hands on to a result listener (zzcbf)
package app.core;

public class CallbackAdapter implements FutureCallback {
    public final Object target;
    public CallbackAdapter(int kind, Object target) { this.target = target; }
    public CallbackAdapter(Object target, int kind) { this(kind, target); }
    public void onSuccess(Object result) { if (target instanceof ResultListener) ((ResultListener) target).onResult(result); }
    public void onFailure(Throwable error) { if (target instanceof ResultListener) ((ResultListener) target).onError(error); }
}
