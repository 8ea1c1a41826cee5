// Stands in for ExoPlayer's MediaSourceEventListener.
package app.core;

public interface MediaEventListener {
}
