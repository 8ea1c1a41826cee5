// Stands in for Lottie's KeyPath.
package app.core;

public interface ElementPath {
}
