// Stand-in for a Google Mobile Ads internal: IAdLoader
package com.google.android.gms.ads.internal.client;

public interface zzbn {}
