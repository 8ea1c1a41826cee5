package com.velvovik.mediation;

/** Marks agents whose events count as extended ad events in analytics. */
public interface ExtendedAgent {
}
