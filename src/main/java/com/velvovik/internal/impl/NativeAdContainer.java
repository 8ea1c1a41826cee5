/*
 * Keeps an inner FrameLayout for ad content, either as this view's direct child or wrapped inside
 * a NativeAdView. It redirects addView, removeView and removeAllViews so that callers' views end
 * up in that inner layout. attachNativeAdView moves the content layout under the given
 * NativeAdView and makes that view the container's only direct child. Attaching to a window
 * schedules a TaskRunnable with a delay of 2000, and pendingAd keeps a weak reference to native ad
 * content through its getter and setter.
 */
package com.velvovik.internal.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.velvovik.sdk.base.AdExecutors;
import com.velvovik.mediation.NativeAdContent;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;

import app.core.Preconditions;
import app.core.SdkUtils;
import app.core.TaskRunnable;

public abstract class NativeAdContainer extends FrameLayout {

    public static final int DEFAULT_FLAGS = (0);

    public final FrameLayout contentLayout;
    public WeakReference<NativeAdContent> pendingAd;

    public NativeAdContainer(Context context) {
        super(context);
        contentLayout = new FrameLayout(context);
        // Calling super.addView bypasses the override, which makes the content layout the first
        // direct child.
        super.addView(contentLayout);
    }

    public final void attachNativeAdView(NativeAdView adView) {
        // The ad view is detached from any old parent and this container's children are cleared
        // first. The ad view then becomes the only direct child here, with the content layout
        // filling it through MATCH_PARENT.
        SdkUtils.removeFromParent(adView);
        setOnClickListener(null);
        super.removeAllViews();
        FrameLayout container = contentLayout;
        SdkUtils.removeFromParent(container);
        adView.addView(container, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(adView, -1, generateDefaultLayoutParams());
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // With no direct child yet, or when the content layout itself is re-added, the view goes
        // directly here; every other view is placed in the content layout.
        if (super.getChildCount() == 0 || contentLayout.equals(child))
            super.addView(child, index, params);
        else
            contentLayout.addView(child, index, params);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdExecutors.postDelayed(2000, new TaskRunnable(this, 6));
    }

    @Override
    public final void removeAllViews() {
        setOnClickListener(null);
        ViewGroup content = contentLayout;
        content.removeAllViews();
        // If the content layout was wrapped in a NativeAdView, the wrapper is dropped and the
        // content layout is added back. Since the container is then empty, the overridden addView
        // puts it directly here. Otherwise only the layout's children are cleared.
        if (indexOfChild(content) < 0) {
            super.removeAllViews();
            SdkUtils.removeFromParent(content);
            addView(content, -1, generateDefaultLayoutParams());
        }
    }

    @Override
    public final void removeView(View child) {
        Preconditions.checkNotNullParameter(child, "child");
        ViewGroup content = contentLayout;
        if (!child.equals(content)) {
            content.removeView(child);
        } else {
            // Removing the content layout also removes any wrapping parent from this container,
            // and a content layout with no ViewGroup parent is left as it is.
            ViewParent parent = child.getParent();
            ViewGroup parentGroup = (ViewGroup) (parent instanceof ViewGroup ? parent : null);
            if (parentGroup == null) return;
            if (parentGroup.equals(this)) {
                super.removeView(child);
            } else {
                parentGroup.removeView(child);
                super.removeView(parentGroup);
            }
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // -2 is WRAP_CONTENT, and params using it are still applied unchanged.
        if (params != null && (params.height == -2 || params.width == -2)) {
            "Native View does not support LayoutParams.WRAP_CONTENT size.: ".concat(new Error().getClass().getName());
        }
        super.setLayoutParams(params);
    }

    public final WeakReference<NativeAdContent> getPendingAd() {
        return pendingAd;
    }

    public final void setPendingAd(WeakReference<NativeAdContent> adUnitReference) {
        pendingAd = adUnitReference;
    }
}
