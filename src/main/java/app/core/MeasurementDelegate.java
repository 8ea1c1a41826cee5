/*
 * Adapts a MeasurementApi to the MeasurementSdkBase type so callers of the base class reach it.
 * Every shown override passes its arguments straight to the same-named delegate method and returns
 * its result untouched, so behaviour and errors all come from the delegate. The only state is the
 * delegate reference, which is fixed at construction.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Delegate that forwards to a delegate that implements the needed functionality. Each method will
 * be overridden in this class to forward to the delegate.
 */
public final class MeasurementDelegate extends MeasurementSdkBase {
  /**
   * Never reassigned; a null passed to the constructor is kept and surfaces as a
   * NullPointerException on the first forwarded call.
   */
  public final MeasurementApi delegate;

  public MeasurementDelegate(MeasurementApi delegate) {
    this.delegate = delegate;
  }

  @Override
  public final List getConditionalUserProperties(String str, String str2) {
    return this.delegate.getConditionalUserProperties(str, str2);
  }

  @Override
  public final Map getUserProperties(String str, String str2, boolean z) {
    return this.delegate.getUserProperties(str, str2, z);
  }

  @Override
  public final void setDefaultEventParameters(Bundle bundle) {
    this.delegate.setDefaultEventParameters(bundle);
  }

  @Override
  public final void logEvent(String str, Bundle bundle, String str2) {
    this.delegate.logEvent(str, bundle, str2);
  }

  @Override
  public final void deleteConditionalUserProperty(String str) {
    this.delegate.deleteConditionalUserProperty(str);
  }

  @Override
  public final void logEventNoInterception(String s, Bundle bundle, String str) {
    // Goes to the delegate's own logEventNoInterception rather than logEvent, with the arguments
    // in the same order.
    this.delegate.logEventNoInterception(s, bundle, str);
  }

  @Override
  public final int getMaxUserProperties(String str) {
    return this.delegate.getMaxUserProperties(str);
  }

  @Override
  public final long getCurrentTimeMillis() {
    // The time comes from the delegate, not from a clock read here.
    return this.delegate.getCurrentTimeMillis();
  }

  @Override
  public final String getAppInstanceId() {
    return this.delegate.getAppInstanceId();
  }

  @Override
  public final String getGmpAppId() {
    return this.delegate.getGmpAppId();
  }

  @Override
  public final String getCurrentScreenName() {
    return this.delegate.getCurrentScreenName();
  }

  @Override
  public final String getCurrentScreenClass() {
    return this.delegate.getCurrentScreenClass();
  }

  @Override
  public final void setUserId(String s) {
    this.delegate.setUserId(s);
  }
}
