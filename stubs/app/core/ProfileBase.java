// Stands in for a library profile base.
package app.core;

public abstract class ProfileBase {
}
