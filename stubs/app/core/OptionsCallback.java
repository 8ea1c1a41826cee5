// Stand-in for a Google Mobile Ads internal: the banner view callback of an adapter load (zzekt)
package app.core;

public class OptionsCallback {
    public final ExecutionOptions options;
    public final int kind;
    public OptionsCallback(ExecutionOptions options, int kind) { this.options = options; this.kind = kind; }
}
