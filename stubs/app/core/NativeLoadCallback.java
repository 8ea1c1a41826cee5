// Stand-in for a Google Mobile Ads internal: the native RTB load callback (zzekw)
package app.core;

public class NativeLoadCallback {
    public final RtbAdLoader loader;
    public final ExecutionOptions options;
    public NativeLoadCallback(RtbAdLoader loader, ExecutionOptions options) { this.loader = loader; this.options = options; }
}
