// Stands in for the completion listener a GMA/Guava-style future reports to.
package app.core;

public interface CompletionCallback {
}
