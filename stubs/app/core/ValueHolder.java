// Stand-in for a Google Mobile Ads internal: a holder of one value (InstanceFactory)
package app.core;

public class ValueHolder {
    public Object value;
    public ValueHolder(Object value, int kind) { this.value = value; }
}
