// Stands in for the argument type of a library factory's build step.
package app.core;

public interface BuildEnvironment {
}
