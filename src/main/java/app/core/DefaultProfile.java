/*
 * A final subclass of ProfileBase that adds no members of its own.
 */
package app.core;

public final class DefaultProfile extends ProfileBase {
}
