/*
 * Empty interface with no methods, so implementers gain no required behaviour.
 */
package app.core;

public interface Listener {}
