// Stands in for Firebase's UserAgentPublisher (used as a component key).
package app.core;

public interface UserAgentSource {
}
