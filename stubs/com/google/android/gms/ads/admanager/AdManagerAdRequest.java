// Stands in for Google Mobile Ads' com.google.android.gms.ads.admanager.AdManagerAdRequest and its Builder.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder {
        public final AdManagerAdRequest request = new AdManagerAdRequest();

        public Builder addNetworkExtrasBundle(Class adapterClass, Bundle extras) {
            request.networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            request.httpTimeoutMillis = millis;
            return this;
        }

        /**
         * Returns the one request the builder fills, so later builder calls also change requests
         * already built.
         */
        public AdManagerAdRequest build() {
            return request;
        }
    }
}
