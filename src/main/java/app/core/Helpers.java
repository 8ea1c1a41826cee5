package app.core;

/** Small SDK helpers. */
public final class Helpers {

    /** Debug listener of unit state changes; none is set in release builds. */
    public static void checkListener(Object listener) {
        if (listener instanceof Runnable) ((Runnable) listener).run();
    }

    public static void check(Object value) {
    }

    public static String concat(String a, int value, String b) {
        return a + value + b;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
