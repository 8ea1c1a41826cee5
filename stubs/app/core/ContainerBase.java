// Stands in for a library container base.
package app.core;

public abstract class ContainerBase {
}
