// Stands in for Google Mobile Ads' com.google.android.gms.ads.ResponseInfo.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
