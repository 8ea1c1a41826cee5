// Stands in for an ExoPlayer timeline's manifest object.
package app.core;

public interface ManifestData {
}
