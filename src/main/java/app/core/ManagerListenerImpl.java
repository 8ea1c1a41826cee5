package app.core;

/** The app's ad-manager init listener; the app waits for nothing from it. */
public final class ManagerListenerImpl implements InitListener {
    /**
     * Empty: both success and failure of initialization are ignored.
     */
    @Override
    public void onInitialized(core.ConsentInfo info) {
    }
}
