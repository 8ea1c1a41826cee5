package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Closeable;
import java.util.ArrayList;

/**
 * The app's hidden-string table, plus static helpers that share the name: safe-parcel writing,
 * null checks and word tokens.
 */
public final class StringDecoder {

    /** Hidden strings stay hidden: the id's own digits stand in for the text. */
    public static String decodeString(long id) {
        // Returns the id's digits, e.g. 42 gives "42"; no table is read.
        return String.valueOf(id);
    }

    /** Writes a field header whose length is filled in by finishHeader; returns the data start. */
    public static int beginHeader(Parcel parcel, int id) {
        // The upper half 0xFFFF means the length follows as its own int. The lower half holds the
        // id, so id must fit in 16 bits: id 3 gives 0xFFFF0003.
        parcel.writeInt(id | -65536);
        // Placeholder length, overwritten by finishHeader.
        parcel.writeInt(0);
        // start points just past the placeholder, which finishHeader finds at start - 4.
        return parcel.dataPosition();
    }

    public static int beginParcelObject(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    /** Goes back to the header before start and writes the length of the data written since. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Back up over the 4-byte length slot.
        parcel.setDataPosition(start - 4);
        // The length excludes the header: data written from 100 to 112 stores 12.
        parcel.writeInt(end - start);
        // Restores the write position, so later fields follow the data.
        parcel.setDataPosition(end);
    }

    public static void finishParcelObject(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    // A null value writes nothing, so the reader keeps its default for that field.
    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeIntField(Parcel parcel, int id, int value) {
        // A fixed-size field: the length (4) sits in the header's upper half.
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value);
    }

    public static void writeParcelableField(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    /** Each element is written as 0 for null, else 1, its size and its data. */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] values, int flags) {
        // A null array writes nothing, like the other null fields.
        if (values == null) return;
        int start = beginHeader(parcel, id);
        // The count comes first, so the reader knows how many elements follow.
        parcel.writeInt(values.length);
        for (Parcelable value : values) {
            if (value == null) {
                parcel.writeInt(0);
                continue;
            }
            int sizePos = parcel.dataPosition();
            // Placeholder, overwritten below with the element's byte size. A non-null element gets
            // one size int before its data; a null one gets 0.
            parcel.writeInt(1);
            int dataStart = parcel.dataPosition();
            value.writeToParcel(parcel, flags);
            int end = parcel.dataPosition();
            parcel.setDataPosition(sizePos);
            parcel.writeInt(end - dataStart);
            parcel.setDataPosition(end);
        }
        finishHeader(parcel, start);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    public static void checkProvidesNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            // Failures to close are swallowed; an Error still propagates.
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Splits text into lower-case words. Letters and digits make up words; other characters split
     * them, except that with keepApostrophes an apostrophe stays inside a word.
     */
    public static String[] tokenize(String text, boolean keepApostrophes) {
        ArrayList<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        // Null text throws; empty text gives no words.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Works on single UTF-16 units, so a character outside the BMP splits words.
            if (Character.isLetterOrDigit(c) || (keepApostrophes && c == '\'')) {
                // Uses char case rules, not the device locale.
                word.append(Character.toLowerCase(c));
            } else if (word.length() > 0) {
                words.add(word.toString());
                word.setLength(0);
            }
        }
        // Flushes the last word, which has no separator after it. Example: "Don't stop!" gives
        // ["don't", "stop"] with keepApostrophes, else ["don", "t", "stop"].
        if (word.length() > 0) words.add(word.toString());
        return words.toArray(new String[0]);
    }

    /** 32-bit FNV-1a hash of the word's UTF-16 units. */
    public static int hashToken(String word) {
        // FNV offset basis; int overflow in the multiply wraps, which the hash relies on.
        int hash = 0x811c9dc5;
        for (int i = 0; i < word.length(); i++) {
            // XOR before the multiply is what makes this FNV-1a rather than FNV-1.
            hash = (hash ^ word.charAt(i)) * 0x01000193;
        }
        return hash;
    }

    /** Config cache and default-config key of a manager: hex hash of its app id. */
    public static String describeKey(com.velvovik.internal.impl.InitializationImpl manager) {
        // Distinct app ids can share a hash and so a key; a negative hash gives 8 hex digits.
        return Integer.toHexString(manager.getAppId().hashCode());
    }

    /** A unit failure state (30 + network code, 40 timeout) as the public error code. */
    public static int mapErrorCode(int state) {
        // Any unlisted state maps to 0, "Internal error".
        switch (state) {
            case 32: return 2;
            case 33: return 1001;
            case 36: return 6;
            case 40: return 1004;
            default: return 0;
        }
    }

    /** A unit failure state as the network error code of a bid (10 for a timeout). */
    public static int toErrorCode(int state) {
        // Example: state 33 gives 3, 40 or more gives 10, and below 30 gives 0.
        return state >= 40 ? 10 : state >= 30 ? state - 30 : 0;
    }

    public static String getErrorMessage(int code) {
        switch (code) {
            case 0: return "Internal error";
            case 2: return "No internet connection detected";
            case 6: return "Invalid configuration";
            case 1001: return "No Fill";
            case 1002: return "Request rejected";
            case 1004: return "Timeout";
            case 2001: return "Request was rejected due to loading mode";
            case 2002: return "Ad already displayed";
            case 2003: return "Application is not active";
            // Unknown codes still get a message, e.g. "Error 7".
            default: return "Error " + code;
        }
    }

    /** Base delay of the automatic retry after no fill, in milliseconds. */
    public static int getRetryDelay(com.velvovik.internal.impl.AdsSettings settings) {
        // Always 50 seconds; settings are not read.
        return 50000;
    }

    /** Releases an agent or bid; a failure is only logged. */
    public static void disposeSafely(com.velvovik.mediation.AdUnit unit) {
        // A failing destroy must not stop the caller's cleanup.
        try {
            unit.destroy();
        } catch (Throwable e) {
            Logger.error(e, "Dispose unit: ");
        }
    }
}
