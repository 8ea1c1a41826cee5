package app.core;

/** Told once a manager has initialized (or failed to). */
public interface InitListener {

    /**
     * Called whether initialization succeeded or failed; ManagerListenerImpl ignores it.
     */
    void onInitialized(core.ConsentInfo info);
}
