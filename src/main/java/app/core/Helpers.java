package app.core;

/** Small SDK helpers. */
public final class Helpers {

    /** Debug listener of unit state changes; none is set in release builds. */
    public static void checkListener(Object listener) {
        // Only a Runnable listener is run; anything else, null included, is ignored.
        if (listener instanceof Runnable) ((Runnable) listener).run();
    }

    public static void check(Object value) {
    }

    public static String concat(String a, int value, String b) {
        return a + value + b;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Calls a non-public member of a bundled library (its own lambda body or accessor) by its real name. */
    public static Object callHidden(Class owner, String name, Object target, Class[] types, Object... args) {
        try {
            // getDeclaredMethod finds only members declared on owner itself, not inherited ones.
            java.lang.reflect.Method method = owner.getDeclaredMethod(name, types);
            // Needed because the member is not public.
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps the member's own exception, so callers see it and not the reflection
            // wrapper.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
