// Stands in for the session a library provider creates.
package app.core;

public interface ProviderSession {
}
