package app.core;

/** One server row: its shown texts, its address and port, and whether only VIP users may use it. */
public final class ServerItem {
    public String title;
    public String subtitle;
    public String address;
    /**
     * Kept as text; it must be parsed before use as a number.
     */
    public String port;
    public boolean vipOnly;
}
