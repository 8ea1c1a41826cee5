// Stands in for a library provider base (by type).
package app.core;

public abstract class ProviderBase {

    public ProviderBase(int type) {
    }
}
