// Stands in for the configuration object a GMA dependency holder is built with.
package app.core;

public interface Configuration {
}
