package com.velvovik.internal.integration;

/** Delivers a version check result on the main thread; kind 1 marks a failed check. */
public final class VersionCheckDelivery implements Runnable {

    public final VersionCheckResult info;
    public final VersionCheckListener target;
    public final int kind;

    public VersionCheckDelivery(VersionCheckResult info, VersionCheckListener target, int kind) {
        this.info = info;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The listener gets the result and the kind unchanged, so kind 1 still marks a failed
        // check when it arrives.
        target.onVersionChecked(info, kind);
    }
}
