// Stands in for a library setup base built from its defaults.
package app.core;

public abstract class SetupBase {

    public SetupBase(SetupDefaults defaults) {
    }
}
