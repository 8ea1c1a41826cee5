// Stands in for Lottie's Content.
package app.core;

public interface ContentItem {
}
