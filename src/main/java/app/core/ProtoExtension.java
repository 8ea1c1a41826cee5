/*
 * Subinterface of ExtensionBase that adds no members.
 */
package app.core;

public interface ProtoExtension extends ExtensionBase {}
