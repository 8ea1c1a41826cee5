/*
 * Holds the IBinder given at construction and returns that same object from asBinder, giving it an
 * IInterface face.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

/** Proxy that wraps a Binder directly. */
public final class BinderProxy implements IInterface {

  public final IBinder binder;

  public BinderProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
