// Stand-in for a Google Mobile Ads internal: a set of signal sources (zzfds)
package app.core;

import java.util.Set;


public class SignalSet {
    public SignalSet(Set items) { }
}
