package app.core;

import android.content.Context;

/**
 * Argument checks, and the working directory of the v2ray core.
 */
public final class Checks {

    /** Directory of the core's geo data files, the app's files directory. */
    public static String getWorkingDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Valid indices are 0 to size - 1, e.g. size 3 allows 0, 1 and 2. Size 0 rejects every index.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException();
        return index;
    }

    public static Object requireNonNull(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    /**
     * verify and check throw IllegalStateException on null. check uses the name as the message.
     */
    public static void verify(Object value) {
        if (value == null) throw new IllegalStateException();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void check(Object value, String name) {
        if (value == null) throw new IllegalStateException(name);
    }
}
