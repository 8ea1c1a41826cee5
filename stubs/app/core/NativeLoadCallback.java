// Stand-in for a Google Mobile Ads internal: the native RTB load callback (zzekw)
package app.core;

public class NativeLoadCallback {
    public NativeLoadCallback(RtbAdLoader loader, ExecutionOptions options) { }
}
