// Stand-in for a Google Mobile Ads internal: ICorrelationIdProvider
package com.google.android.gms.ads.internal.client;

public interface zzcf {}
