// Stand-in for a Google Mobile Ads internal: the RTB adapter load callback (zzekq)
package app.core;

public class AdapterCallback {
    public AdapterCallback(int kind, Object loader, Object options) { }
}
