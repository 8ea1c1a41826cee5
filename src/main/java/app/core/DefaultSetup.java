/*
 * SetupBase preset to SetupDefaults.DEFAULT, with no behavior of its own.
 */
package app.core;

public final class DefaultSetup extends SetupBase {
    public DefaultSetup() {
        super(SetupDefaults.DEFAULT);
    }
}
