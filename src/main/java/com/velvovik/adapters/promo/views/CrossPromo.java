package com.velvovik.adapters.promo.views;

import android.app.Activity;
import android.os.Bundle;

/**
 * Marker activity other apps look up to tell that this app is installed; it closes at once.
 */
public final class CrossPromo extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
