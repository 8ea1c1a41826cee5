package app.core;

/** Ad unit id checks. */
public final class AdUnitIds {

    /** Ad Manager units of the exchange are network paths ("/network/unit"). */
    public static boolean isExchangeUnit(String id) {
        // null gives false. "/net/unit" gives true.
        return id != null && id.startsWith("/");
    }
}
