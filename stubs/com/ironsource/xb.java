// Stands in for IronSource's obfuscated com.ironsource.xb (test suite web view holder).
package com.ironsource;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class xb {
    public WeakReference<Activity> a;
    public ViewGroup c;
    public View d;
}
