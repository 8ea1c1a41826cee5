// Stands in for kotlinx.coroutines' EMPTY_ACTIVE job state.
package app.core;

public final class SharedUtils {
    public static final Object emptyActive = new Object();
}
