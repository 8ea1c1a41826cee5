/*
 * Static wrappers around platform tracing, font building and one VPN builder setting, each making
 * a single platform call; several methods have empty bodies and do nothing. For the tracing calls,
 * callers pass the numeric cookie or value first and the section name second, the reverse of the
 * platform order.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.os.Trace;

public abstract class TraceAndFontHelper {
    public static void endAsyncSection(int i, String str) {
        // An async section is closed by the same name and cookie that were used to begin it.
        Trace.endAsyncSection(str, i);
    }

    public static void initialize() {
    }

    public static void release() {
    }

    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static Font.Builder newFontBuilderFromResource(Resources resources, int i) {
        return new Font.Builder(resources, i);
    }

    public static Font.Builder newFontBuilderFromDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        return new Font.Builder(parcelFileDescriptor);
    }

    public static Font getFirstFont(FontFamily fontFamily) {
        // Index 0 exists in any built FontFamily, because its builder starts from one font.
        return fontFamily.getFont(0);
    }

    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static FontStyle newFontStyle(int i, int i2) {
        // The arguments go to FontStyle unchanged, as weight and then slant.
        return new FontStyle(i, i2);
    }

    public static void reset() {
    }

    public static void beginAsyncSection(int i, String str) {
        Trace.beginAsyncSection(str, i);
    }

    public static void setCounter(long j, String str) {
        // Records the value j under the counter named str in the trace.
        Trace.setCounter(str, j);
    }

    public static void addFont(FontFamily.Builder builder, Font font) {
        builder.addFont(font);
    }

    public static void configureUnmetered(VpnService.Builder builder) {
        builder.setMetered(false);
    }

    public static void flush() {
    }
}
