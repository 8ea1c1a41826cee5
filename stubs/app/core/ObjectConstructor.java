// Stands in for Gson's ObjectConstructor.
package app.core;

public interface ObjectConstructor {
    Object createContainer();
}
