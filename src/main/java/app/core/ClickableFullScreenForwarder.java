package app.core;

/** Full-screen forwarder that also forwards clicks (FullScreenCallbackProxy role 3). */
public final class ClickableFullScreenForwarder extends FullScreenForwarder {
}
