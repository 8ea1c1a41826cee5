// Stands in for the result type of ResultHandler.
package app.core;

public interface ResultPayload {
}
