// Stand-in for a Google Mobile Ads internal: the RTB adapter load callback (zzekq)
package app.core;

public class AdapterCallback {
    public final int kind;
    public final Object loader, options;
    public AdapterCallback(int kind, Object loader, Object options) { this.kind = kind; this.loader = loader; this.options = options; }
}
