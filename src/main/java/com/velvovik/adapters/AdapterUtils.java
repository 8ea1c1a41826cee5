package com.velvovik.adapters;

import android.text.Html;
import android.text.Spanned;

public final class AdapterUtils {
    /**
     * API 24+ HTML parsing in legacy mode.
     */
    public static Spanned fromHtml(String html) {
        // Legacy mode separates block elements with blank lines; this two-argument call exists
        // only from API 24.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
