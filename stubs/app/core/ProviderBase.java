// Stands in for a library provider base (by type).
package app.core;

public abstract class ProviderBase {
    public final int type;

    public ProviderBase(int type) {
        this.type = type;
    }
}
