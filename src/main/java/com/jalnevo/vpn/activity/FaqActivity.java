/*
 * Shows the FAQ screen: onCreate only sets faq_activity as the content view and holds no other
 * state or logic.
 */
package com.jalnevo.vpn.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnevo.vpn.R;

public class FaqActivity extends AppCompatActivity {
    public FaqActivity() {}

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.faq_activity);
    }

}
