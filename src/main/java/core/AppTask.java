package core;

/** A repeating task the SDK posts to a handler (HandlerTask). */
public interface AppTask {
}
