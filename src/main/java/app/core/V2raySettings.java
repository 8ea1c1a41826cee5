package app.core;

/**
 * Settings of the v2ray connection (notification, current state).
 */
public final class V2raySettings {

    public enum State { CONNECTED, CONNECTING, DISCONNECTED }

    /** Last state broadcast by the connection, kept by ConnectionInfoReceiver. */
    public static State currentState = State.DISCONNECTED;
    public static int notificationIcon;
    /**
     * Empty until configured; an unset icon stays 0.
     */
    public static String notificationTitle = "";
}
