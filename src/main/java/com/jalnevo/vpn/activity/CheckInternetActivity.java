/*
 * Shows a countdown screen that checks for internet access before the VPN service is started.
 * onCreate reads several values from shared preferences: the timeout, saved config, ad settings
 * and auto-connect flag. It then starts a CheckCountDownTimer and queues a TaskRunner on a
 * background executor, whose results come back through a main-looper Handler. proceed() starts
 * V2rayVPNService with the saved config and finishes. The exitOnBack flag, cleared only in
 * proceed(), decides whether leaving the screen clears the session and whether Back asks for
 * confirmation first.
 */
package com.jalnevo.vpn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalnevo.lib.v2ray.services.V2rayVPNService;
import com.jalnevo.vpn.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.CheckCountDownTimer;
import app.core.CheckInternetClickListener;
import app.core.ContextUtils;
import core.DialogCloseListener;
import core.DialogHolder;
import core.InternetChecker;
import core.RecheckRunnable;
import app.core.StringDecoder;
import app.core.TaskRunner;

public class CheckInternetActivity extends AppCompatActivity {

    public static final int defaultState = 0; public int counter;
    public CheckCountDownTimer countDownTimer;
    public FirebaseAnalytics analytics;
    public String savedUrl;
    public InternetChecker checker;

    public LinearLayout contentLayout;
    public LottieAnimationView animationView;
    public TextView countdownText;
    public boolean connecting;
    public ImageView closeButton;
    public boolean autoConnect, firstLaunch;
    public RelativeLayout timerLayout, errorLayout;
    public TextView timerText;
    public int attempts = 0;
    public boolean connected = false;
    public RelativeLayout connectionLayout;
    public DialogHolder dialog;
    /**
     * True until proceed() runs. While true, onStop clears the session and closes the screen, and
     * Back shows an exit dialog instead of leaving.
     */
    public boolean exitOnBack = true;
    /**
     * Countdown length in seconds. onCreate replaces it with the stored value, which also defaults
     * to 30 when nothing is stored.
     */
    public int timeoutSeconds = 30;
    public String serverAddress = StringDecoder.decodeString(-31421876576571L);
    /** Pre-connect ad: whether it is shown, how long it may take, and its unit. */
    public boolean isAdEnabled;
    public int delaySeconds = 5;
    public String adUnitId = "";

    public CheckInternetActivity() {
        // decoded value is not used
        StringDecoder.decodeString(-31391811805499L);
    }

    /**
     * Posts RecheckRunnable with mode 2 to the main looper after 200 ms, so the recheck runs on
     * the UI thread whichever thread calls this.
     */
    public final void recheckDelayed() { new Handler(Looper.getMainLooper()).postDelayed(new RecheckRunnable(this, 2), 200L);  }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.check_activity);

        analytics = FirebaseAnalytics.getInstance(this);
        getIntent();

        SharedPreferences sharedPrefs = getSharedPreferences(StringDecoder.decodeString(-31417581609275L), 0);
        // Preference file and key names come from StringDecoder. A missing entry falls back to 30
        // seconds.
        timeoutSeconds = sharedPrefs.getInt(StringDecoder.decodeString(-31469121216827L), 30);
        SharedPreferences serverPrefs = getSharedPreferences(StringDecoder.decodeString(-31512070889787L), 0);
        serverAddress = serverPrefs.getString(StringDecoder.decodeString(-31563610497339L), StringDecoder.decodeString(-31645214875963L));

        connectionLayout = findViewById(R.id.connectionLayout);
        timerLayout = findViewById(R.id.timerLayout);
        timerText = findViewById(R.id.timerText);
        timerLayout.setVisibility(View.VISIBLE);
        errorLayout = findViewById(R.id.errorLayout);

        // With the default 30 seconds the timer runs 30000 ms and ticks every 300 ms, about 100
        // ticks. The int product overflows for timeouts above 2147483 seconds, and a timeout of 0
        // gives a zero duration and interval.
        int durationMillis = timeoutSeconds * 1000;
        countDownTimer = new CheckCountDownTimer(this, durationMillis, durationMillis / 100, 0);
        countDownTimer.start();

        countdownText = findViewById(R.id.countdown_text);
        animationView = findViewById(R.id.swipeAnimationView);
        contentLayout = findViewById(R.id.contentLayout);
        closeButton = findViewById(R.id.close_image);
        SharedPreferences configPrefs = getSharedPreferences(StringDecoder.decodeString(-31683869581627L), 0);
        // The config string that proceed() later hands to the VPN service.
        savedUrl = configPrefs.getString(StringDecoder.decodeString(-31735409189179L), StringDecoder.decodeString(-31799833698619L));
        SharedPreferences adPrefs = getSharedPreferences(StringDecoder.decodeString(-31791243764027L), 0);
        // Ads default to enabled when no value has been stored.
        isAdEnabled = adPrefs.getBoolean(StringDecoder.decodeString(-31842783371579L), true);
        SharedPreferences adUnitPrefs = getSharedPreferences(StringDecoder.decodeString(-31911502848315L), 0);
        adUnitId = adUnitPrefs.getString(StringDecoder.decodeString(-31963042455867L), StringDecoder.decodeString(-32031761932603L));

        SharedPreferences connectPrefs = getSharedPreferences(StringDecoder.decodeString(-32057531736379L), 0);
        // Auto-connect also defaults to true when the key is absent.
        autoConnect = connectPrefs.getBoolean(StringDecoder.decodeString(-32109071343931L), true);

        // The close icon uses CheckInternetClickListener mode 0, while the exit dialog's confirm
        // button uses mode 1 of the same listener.
        closeButton.setOnClickListener(new CheckInternetClickListener(this, 0));

        connecting = false;
        // Each onCreate gets a new single-thread executor for the check, shut down once the check
        // is queued so its thread ends with it. The Handler on the main looper lets TaskRunner hand
        // its results back to the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // runs the connectivity check off the main thread
        executor.execute(new TaskRunner(28, this, handler));
        executor.shutdown();
    }

    /** The check passed: starts the VPN connection with the saved server and closes this screen. */
    public final void proceed() {
        // Must be cleared before finish(), because finishing triggers onStop. With the flag still
        // true, onStop would clear the session for the connection that is just being started.
        exitOnBack = false;
        // The saved config travels to the service under the "CONFIG" extra key.
        startService(new Intent(this, V2rayVPNService.class).putExtra("CONFIG", savedUrl));
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen while the check is still pending, for example by switching apps,
        // clears the session and closes this screen rather than leaving it half-done in the
        // background.
        if (exitOnBack) {
            ContextUtils.clearSession(this);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // While the check is pending, Back asks first: cancel only dismisses the dialog through
        // DialogCloseListener mode 0.
        if (exitOnBack) {
            Dialog exitDialog = new Dialog(this);
            exitDialog.setContentView(R.layout.dialog_alert_exit);
            Button cancelButton = exitDialog.findViewById(R.id.cancelBtn);
            Button confirmButton = exitDialog.findViewById(R.id.okButton);
            cancelButton.setOnClickListener(new DialogCloseListener(exitDialog, 0));
            confirmButton.setOnClickListener(new CheckInternetClickListener(this, 1));
            exitDialog.show();
        } else {
            // After proceed() has cleared the flag, Back behaves normally and also finishes the
            // activity.
            super.onBackPressed();
            finish();
        }
    }
}
