// Stands in for the shared default ModeProvider mode 7 provides (a datatransport internal).
package app.core;

public final class Defaults {
    public static final Defaults shared = new Defaults();
}
