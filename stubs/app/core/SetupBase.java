// Stands in for a library setup base built from its defaults.
package app.core;

public abstract class SetupBase {
    public final SetupDefaults defaults;

    public SetupBase(SetupDefaults defaults) {
        this.defaults = defaults;
    }
}
