/*
 * Wraps a single mediation InitializationCompleteCallback in one final field.
 */
package app.core;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitCallbackHolder {

  public final InitializationCompleteCallback callback;


  public InitCallbackHolder(final InitializationCompleteCallback callback) {
    this.callback = callback;
  }

}
