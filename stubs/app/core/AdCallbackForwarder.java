// Stand-in for a Google Mobile Ads internal: the mediation ad callback that hands events to the adapter listener (zzbqh)
package app.core;

public class AdCallbackForwarder {
    public AdCallbackForwarder(AdapterListener listener) { }
}
