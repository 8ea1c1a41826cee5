package com.velvovik.mediation;

/** What the SDK is built on: the app's context service (ContextService). */
public interface MediationCore {
}
