package com.velvovik.adapters.promo.views;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.velvovik.adapters.promo.PromoAdHandler;
import com.velvovik.adapters.promo.PromoCache;

/**
 * Base of the promo ad activity: on create it takes the handler that started it, and the handler
 * binds the cached creative to it.
 */
public abstract class PromoViewHandler extends Activity {
    public static PromoAdHandler activeHandler;

    public PromoAdHandler handler;
    public boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without "extraOrientation" the orientation stays unspecified.
        setRequestedOrientation(getIntent().getIntExtra("extraOrientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        handler = activeHandler;
        // With no active handler there is nothing to show, so the activity is marked finished and
        // closes at once.
        if (handler == null) {
            finished = true;
            finish();
            return;
        }
        // The handler then calls bind() with the cached item.
        handler.createView(this);
    }

    /**
     * Shows item; closing is offered after timeout seconds.
     */
    public abstract void bind(PromoAdHandler handler, PromoCache item, int timeout, boolean iconEnabled);

    public void destroy() {
        finished = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Set on every destruction, including one the system starts.
        finished = true;
        super.onDestroy();
    }
}
