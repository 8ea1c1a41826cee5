/*
 * Callback that receives either a result object or the Throwable of a failure.
 */
package app.core;

public interface ResultCallback {

	void onResult(Object result);

	void onError(Throwable error);
}
