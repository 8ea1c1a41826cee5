/*
 * Value object pairing a client type with Android client details, compared and hashed field by
 * field so equal pairs match in hash-based collections. Either field may be null, and null is
 * handled in equals, hashCode and toString.
 */
package app.core;

public final class ClientInfoImpl extends ClientInfoBase {
    public final AnalyticsProvider clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfoImpl(AnalyticsProvider analyticsProvider, AndroidClientInfo androidClientInfo) {
        this.clientType = analyticsProvider;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ClientInfoBase passes this check, but the fields are then read through a
        // ClientInfoImpl cast.
        if (!(obj instanceof ClientInfoBase)) {
            return false;
        }
        ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
        AnalyticsProvider analyticsProvider = this.clientType;
        // Null-safe comparison where two null client types count as equal; the Android info is
        // compared only after this matches.
        if (analyticsProvider != null ? analyticsProvider.equals(((ClientInfoImpl) clientInfoBase).clientType) : ((ClientInfoImpl) clientInfoBase).clientType == null) {
            AndroidClientInfo androidClientInfo = this.androidClientInfo;
            if (androidClientInfo == null) {
                if (((ClientInfoImpl) clientInfoBase).androidClientInfo == null) {
                    return true;
                }
            } else if (androidClientInfo.equals(((ClientInfoImpl) clientInfoBase).androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        AnalyticsProvider analyticsProvider = this.clientType;
        // Each field hash is mixed with the multiplier 1000003 and combined by XOR, with a null
        // field contributing 0; the multiplication may overflow int, which only wraps.
        int hashCode = ((analyticsProvider == null ? 0 : analyticsProvider.hashCode()) ^ 1000003) * 1000003;
        AndroidClientInfo androidClientInfo = this.androidClientInfo;
        return hashCode ^ (androidClientInfo != null ? androidClientInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
