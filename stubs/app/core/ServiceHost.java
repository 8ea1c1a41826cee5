// Stands in for the measurement SDK's runtime that hosts its components.
package app.core;

public interface ServiceHost {
}
