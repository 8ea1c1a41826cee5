// Stand-in for a Google Mobile Ads internal: an indexed callback (zzcar)
package app.core;

public class IndexedCallback {
    public IndexedCallback(int index) { }
}
