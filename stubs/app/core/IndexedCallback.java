// Stand-in for a Google Mobile Ads internal: an indexed callback (zzcar)
package app.core;

public class IndexedCallback {
    public final int index;
    public IndexedCallback(int index) { this.index = index; }
}
