package com.velvovik.internal.bidding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mbridge.msdk.foundation.same.report.s;
import com.mbridge.msdk.foundation.tools.aa;
import com.mbridge.msdk.foundation.tools.af;

import java.util.HashMap;

public abstract class BiddingUtils {

    public static int depToPx(float h) {
        return af.b(
                com.mbridge.msdk.foundation.controller.b.d().g(), h);
    }

    public static com.mbridge.msdk.c.e getUnitConfig(com.mbridge.msdk.c.f adConfig) {
        return adConfig.b(com.mbridge.msdk.foundation.controller.b.d().h());
    }

    public static s createReport(String key) {
        return new s.a(key).a();
    }

    public static String concat4(String s1, String s2, String s3, String s4) {
        // Null arguments appear as "null" in the result.
        return s1 + s2 + s3 + s4;
    }

    public static String concat5(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    /**
     * Appends intValue + suffix to localLog, writes localLog into global,
     * then returns a new StringBuilder seeded with resetVal.
     */
    public static StringBuilder appendIntAndReset(
            @NonNull StringBuilder localLog, int intValue, String suffix,
            @NonNull StringBuffer global, String resetVal) {
        // localLog is changed in place and its whole content is copied into global. The caller
        // must continue with the returned builder, because localLog is not cleared.
        localLog.append(intValue).append(suffix);
        global.append(localLog.toString());
        return new StringBuilder(resetVal);
    }

    /**
     * Appends two Strings to localLog, writes localLog into global,
     * then returns a new StringBuilder seeded with resetVal.
     */
    public static StringBuilder appendTwoAndReset(
            @NonNull StringBuilder localLog, String s1, String s2,
            @NonNull StringBuffer global, String resetVal) {
        localLog.append(s1).append(s2);
        global.append(localLog.toString());
        return new StringBuilder(resetVal);
    }

    /**
     * Appends a String to localLog, writes localLog into global,
     * then returns a new StringBuilder seeded with resetVal.
     */
    public static StringBuilder appendAndReset(
            @NonNull StringBuilder localLog, String text,
            @NonNull StringBuilder global, String resetVal) {
        // Same as the other reset helpers, except that global here is a StringBuilder, not a
        // StringBuffer.
        localLog.append(text);
        global.append(localLog.toString());
        return new StringBuilder(resetVal);
    }

    /** Puts 4 int values into a map, keyed by the corresponding String keys. */
    public static void putIntValues(
            int v1, @NonNull HashMap map, String k1,
            int v2, String k2,
            int v3, String k3,
            int v4, String k4) {
        // Values are boxed to Integer. A repeated key keeps only the later value.
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    /**
     * Adds a RelativeLayout rule whose anchor id is the hash code
     * of the string from prefixLen on.
     */
    public static void addRuleForId(String baseForId, int prefixLen,
                                    @NonNull RelativeLayout.LayoutParams params, int ruleOrdinal) {
        // Example: "@+id/foo" with prefixLen 5 anchors to "foo".hashCode(). Equal suffixes give
        // equal ids. A prefixLen longer than the string throws StringIndexOutOfBoundsException.
        params.addRule(ruleOrdinal, baseForId.substring(prefixLen).hashCode());
    }

    /** Logs a message combining a String prefix and an int suffix. */
    public static void logInt(String msgPrefix, int value, String tag) {
        // A null msgPrefix throws NullPointerException in the StringBuilder constructor.
        aa.a(tag, new StringBuilder(msgPrefix).append(value).toString());
    }

    /** Logs a message combining two Strings. */
    public static void logString(String msgPrefix, String text, String tag) {
        aa.a(tag, new StringBuilder(msgPrefix).append(text).toString());
    }

    /** Logs an error message combining a String and a Throwable. */
    public static void logError(String msgPrefix, Throwable t, String tag) {
        aa.d(tag, new StringBuilder(msgPrefix).append(t).toString());
    }

    /** Appends t.getMessage() to localLog and logs it. */
    public static void logThrowable(@NonNull Throwable t, @NonNull StringBuilder localLog, String tag) {
        // A null message is appended as "null". localLog keeps the appended text.
        localLog.append(t.getMessage());
        aa.a(tag, localLog.toString());
    }

    /** Always throws ClassCastException. */
    public static void throwClassCast(Object obj) {
        // obj is ignored, and the method never returns normally.
        throw new ClassCastException();
    }
}
