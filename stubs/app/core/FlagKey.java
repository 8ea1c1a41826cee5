// Stand-in for a Google Mobile Ads internal: a flag key with its default value (zzbcc)
package app.core;

public class FlagKey {
    public final Object value;
    public FlagKey(Object value) { this.value = value; }
    public Object getValue() { return value; }
}
