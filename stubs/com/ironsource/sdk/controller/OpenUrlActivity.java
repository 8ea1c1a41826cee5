// Stands in for IronSource's OpenUrlActivity: its handler and the runnable that re-applies the system UI flags.
package com.ironsource.sdk.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.core.SystemUiRunnable;

public class OpenUrlActivity extends Activity {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final SystemUiRunnable i = new SystemUiRunnable();
}
