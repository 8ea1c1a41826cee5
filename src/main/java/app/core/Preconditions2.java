package app.core;

/**
 * Settings of the v2ray connection (notification, current state), plus argument checks.
 */
public final class Preconditions2 {

    public enum State { CONNECTED, CONNECTING, DISCONNECTED }

    /** Last state broadcast by the connection, kept by ConnectionInfoReceiver. */
    public static State currentState = State.DISCONNECTED;
    public static int notificationIcon;
    public static String notificationTitle = "";

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void check(Object value, String name) {
        if (value == null) throw new IllegalStateException(name);
    }
}
