package com.velvovik.internal.services;

import com.velvovik.internal.impl.InitializationImpl;

import java.lang.ref.WeakReference;

import app.core.AdCallback;

/** Return-to-app ads: an interstitial shown when the user comes back to the app. */
public final class ReturnAdHandler {

    /**
     * Held weakly so the handler does not keep the initialization alive; getOwner returns null
     * once it is collected.
     */
    public final WeakReference<InitializationImpl> owner;
    public final AdCallback callback;
    /** Set to skip the next return (e.g. the app opened an activity of its own). */
    public boolean skipNext;
    /** No return ad before this time. */
    public long notBefore;

    public ReturnAdHandler(InitializationImpl owner, AdCallback callback) {
        this.owner = new WeakReference<>(owner);
        this.callback = callback;
    }

    public final InitializationImpl getOwner() {
        return owner.get();
    }
}
