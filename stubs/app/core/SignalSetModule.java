// Stand-in for a Google Mobile Ads internal: the module holding the set of signal sources
package app.core;

public class SignalSetModule {
    public Object setFactory;
}
