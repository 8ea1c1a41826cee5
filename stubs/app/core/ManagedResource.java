// Stands in for Lottie's Content side of KeyPathElementContent.
package app.core;

public interface ManagedResource {
}
