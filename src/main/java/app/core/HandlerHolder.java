/*
 * Pairs a MediaEventListener with an Android Handler; both references are fixed at construction.
 */
package app.core;

import android.os.Handler;

public final class HandlerHolder {

  public final MediaEventListener listener;

  public final Handler handler;


  public HandlerHolder(final Handler handler, final MediaEventListener listener) {
    this.handler = handler;
    this.listener = listener;
  }

}
