/*
 * Creates threads from the platform default factory in one of two modes. In the first, each thread
 * is named with a fixed prefix plus a counter that rises with every thread. In the second, every
 * thread gets one fixed name and its task is wrapped in a RunnableWrapper.
 */
package com.velvovik.internal.impl;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.Preconditions;
import app.core.RunnableWrapper;

public final class HandlerThreadFactory implements ThreadFactory {

    public final int mode;
    public final ThreadFactory rootFactory;
    /**
     * Holds an AtomicInteger counter in mode 0 or the fixed thread name in mode 1; newThread casts
     * it according to the mode.
     */
    public final Serializable nameSource;

    public HandlerThreadFactory() {
        mode = 0;
        rootFactory = Executors.defaultThreadFactory();
        nameSource = new AtomicInteger(0);
    }

    public HandlerThreadFactory(String name) {
        mode = 1;
        rootFactory = Executors.defaultThreadFactory();
        nameSource = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread;
        switch (mode) {
            default:
                Preconditions.checkNotNullParameter(r, "r");
                thread = rootFactory.newThread(r);
                // The counter is incremented before it is read, so the first thread ends in 1 and
                // the second in 2, and the atomic increment keeps numbers unique across threads.
                thread.setName("CASHandler-" + ((AtomicInteger) nameSource).incrementAndGet());
                break;

            case 1:
                thread = rootFactory.newThread(new RunnableWrapper(r, 0));
                thread.setName((String) nameSource);
                break;
        }
        return thread;
    }
}
