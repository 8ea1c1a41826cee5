package com.velvovik.internal.integration;

import android.app.Activity;

/** The SDK's integration page (window insets handled by DispatchAdapter). */
public class IntegrationPageActivity extends Activity {
}
