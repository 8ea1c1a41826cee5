// Stand-in for a Google Mobile Ads internal: the module holding the event listener set
package app.core;

public class EventModule implements ValueProvider {
    public Object value;
    public Object provide() { return value; }
}
