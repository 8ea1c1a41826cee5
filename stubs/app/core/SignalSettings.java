// Stand-in for a Google Mobile Ads internal: the executors of a signal load
package app.core;

public class SignalSettings {
    public Object loadExecutor, callbackExecutor;
}
