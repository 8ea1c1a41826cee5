// Stands in for Volley's Header.
package app.core;

/**
 * Has no equals or hashCode, unlike Volley's Header, which compares name and value.
 */
public final class HeaderEntry {
    public String name;
    public String value;
}
