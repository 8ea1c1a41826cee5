package com.velvovik.adapters;

import android.text.Html;
import android.text.Spanned;

/** Html.fromHtml with the legacy mode flag (API 24 and later). */
public final class HtmlUtils {

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, 0);
    }
}
