// Stands in for ExoPlayer's extractor chunk type (a FOURCC).
package app.core;

public interface TypedKey {
    int getType();
}
