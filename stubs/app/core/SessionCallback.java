// Stands in for a measurement SDK session helper owned by a session component.
package app.core;

public final class SessionCallback {

    public SessionCallback(Object owner) {
    }
}
