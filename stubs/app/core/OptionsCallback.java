// Stand-in for a Google Mobile Ads internal: the banner view callback of an adapter load (zzekt)
package app.core;

public class OptionsCallback {
    public OptionsCallback(ExecutionOptions options, int kind) { }
}
