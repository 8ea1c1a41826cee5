package com.velvovik.mediation;

/** Waits for a network adapter to finish its initialization. */
public interface BidListener {

    /**
     * An adapter that is already initialized calls this at once, on the caller's thread, inside
     * the adapter's lock.
     */
    void onResult(MediationAdapter adapter);
}
