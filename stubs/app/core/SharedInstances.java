// Stands in for the shared instance holder ModeProvider reads (a datatransport internal); nothing sets it here.
package app.core;

public final class SharedInstances {
    public static Object current;
}
