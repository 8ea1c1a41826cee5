// Stands in for Google's AdMob mediation adapter class com.google.ads.mediation.admob.AdMobAdapter (the key of
// a request's network extras bundle).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
