/*
 * Carries the outcome of a campaign lookup: the chosen app or null, a status code and a message.
 * In PromoCacheManager, code 1 marks a selected campaign.
 */
package com.velvovik.adapters.promo;

import androidx.annotation.NonNull;

import java.io.Serializable;

import app.core.DataRecord;
import app.core.Preconditions;
import app.core.RecordSource;

public final class PromoResult {
    public Serializable app;
    public int code;
    public Object message;

    public PromoResult(PromoCampaign app, int code, @NonNull String message) {
        Preconditions.checkParameter(message, "message");
        this.app = app;
        this.code = code;
        this.message = message;
    }

    /**
     * This form starts with code 1 and leaves app and message null.
     */
    public PromoResult() {
        code = 1;
    }

    public PromoResult(int code, DataRecord app, RecordSource message) {
        this.code = code;
        this.app = app;
        this.message = message;
    }
}
