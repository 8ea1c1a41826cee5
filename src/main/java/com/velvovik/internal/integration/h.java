package com.velvovik.internal.integration;

/** Delivers a version check result on the main thread; kind 1 marks a failed check. */
public final class h implements Runnable {

    public final j info;
    public final k target;
    public final int kind;

    public h(j info, k target, int kind) {
        this.info = info;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        target.a(info, kind);
    }
}
