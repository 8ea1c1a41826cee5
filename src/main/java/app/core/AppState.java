package app.core;

/**
 * The app's settings and session flags, shared by the screens.
 */
public final class AppState {
    /** Base of every app API URL (ending in /); tests and runs point it at a local server. */
    public static String baseUrl = "http://localhost/";
    /**
     * Empty until the app sets them. Static, so every screen in the process shares them.
     */
    public static String appId = "";
    public static String imagePath = "";
    /** The server list comes from the saved config rather than from the list URL. */
    public static boolean useSavedConfig;
    /** Time zones named by the region check take the region's server list. */
    public static boolean useRegionCheck;
    /** The user's subscription: set once an entered code is accepted, and by the config check of the saved id. */
    public static boolean isVip;
}
