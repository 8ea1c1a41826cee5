// Stand-in for a Google Mobile Ads internal: IAdListener
package com.google.android.gms.ads.internal.client;

public interface zzbh {}
