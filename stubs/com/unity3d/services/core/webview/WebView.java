// Stands in for Unity Ads' com.unity3d.services.core.webview.WebView (a evaluates a script on it).
package com.unity3d.services.core.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public static void a(WebView view, String script, ValueCallback callback) {
        view.evaluateJavascript(script, callback);
    }
}
