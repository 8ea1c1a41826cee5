package com.jalnevo.vpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.AppState;
import app.core.MultiTaskHandler;
import app.core.TaskRunnable;
import core.RequestManager;
import core.ServerRequest;

/**
 * Start screen. It asks the app's server for the startup answer, which MultiTaskHandler logs, and
 * then opens the main screen whatever the answer was.
 */
public class SplashActivity extends AppCompatActivity {
    public FirebaseAnalytics analytics;
    public Intent nextIntent;
    public String status;
    public String message;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(new ProgressBar(this));
        analytics = FirebaseAnalytics.getInstance(this);
        nextIntent = new Intent(this, MainActivity.class);
        // On a request error the startup still goes on, through continueStartup.
        ServerRequest request = new ServerRequest(AppState.baseUrl, new MultiTaskHandler(this, 1), error -> continueStartup(this));
        RequestManager.prepare(request);
        RequestManager.getInstance(this).add(request);
    }

    /** Opens the next screen a second later and closes this one. */
    public static void continueStartup(SplashActivity activity) {
        // Posted to the main looper, so the task runs on the UI thread 1000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(activity, 26), 1000L);
    }
}
