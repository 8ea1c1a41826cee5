// Stands in for IronSource's obfuscated com.ironsource.kc (a web controller: its web view and ready flag).
package com.ironsource;

import android.webkit.WebView;

public class kc {
    public WebView c;
    public boolean f;

    public interface b {
        void onUIReady();
    }
}
