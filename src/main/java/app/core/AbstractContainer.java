/*
 * Abstract base that joins ContainerBase behaviour with the ContainerContract interface and adds
 * nothing of its own.
 */
package app.core;

public abstract class AbstractContainer extends ContainerBase implements ContainerContract {
}
