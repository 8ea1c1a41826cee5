// Stands in for a GMA config state holder (its value).
package app.core;

public class ConfigState {
    public Object value;
}
