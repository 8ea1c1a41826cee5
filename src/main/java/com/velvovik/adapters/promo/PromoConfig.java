/*
 * Serializable set of promo settings: an alias and suffix fixed at construction, plus mutable
 * content, cache and targeting fields that PromoCampaign copies. The constructor's option bits
 * choose the starting alias, suffix, cacheMinutes and flags; every other field starts null or 0.
 * ANY is one shared instance.
 */
package com.velvovik.adapters.promo;

import android.os.Build;
import android.text.Html;

import com.velvovik.adapters.AdapterUtils;

import java.io.Serializable;

import app.core.Preconditions;

public class PromoConfig implements Serializable {
    /**
     * 16382 sets bit 2, so the null suffix becomes empty and passes the check, and bits 0x80 and
     * 0x100 give 1440 minutes and flags 1. Bit 1 is clear, so the alias stays "any".
     */
    public static final PromoConfig ANY = new PromoConfig("any", null, 16382);

    // Option bits: 1 empties the alias, 2 empties the suffix,
    // 0x80 sets cacheMinutes to 1440, 0x100 sets flags to 1
    public PromoConfig(String alias, String suffix, int options) {
        if ((options & 1) != 0) {
            alias = "";
        }
        if ((options & 2) != 0) {
            suffix = "";
        }
        // Suffix must be non-null unless bit 2 replaced it; alias may stay null.
        Preconditions.checkNotNull(suffix, "suffix");
        int minutes = (options & 0x80) != 0 ? 1440 : 0;
        int flagValue = (options & 0x100) != 0 ? 1 : 0;
        this.alias = alias;
        this.suffix = suffix;
        iconUrl = null;
        htmlText = null;
        packageName = null;
        clickUrl = null;
        imageUrl = null;
        cacheMinutes = minutes;
        flags = (short) flagValue;
        languages = null;
        category = null;
        platform = null;
        country = null;
        targetMask = 0;
    }

    public final String alias;
    public final String suffix;

    public String iconUrl;
    public String htmlText;
    public String packageName;
    public String clickUrl;
    public String imageUrl;
    public int cacheMinutes;
    public short flags;
    public String[] languages;
    public String category;
    public String platform;
    public String country;
    public int targetMask;

    /**
     * Null or empty HTML gives "". On API 24 and up the text goes through AdapterUtils.fromHtml,
     * and older versions use the one-argument Html.fromHtml.
     */
    public final String getPlainDescription() {
        if (htmlText == null || htmlText.length() == 0) {
            return "";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return AdapterUtils.fromHtml(htmlText).toString();
        } else {
            return Html.fromHtml(htmlText).toString();
        }
    }
}
