// Stand-in for a Google Mobile Ads internal: IVideoController
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;


public interface zzdq extends IInterface {}
