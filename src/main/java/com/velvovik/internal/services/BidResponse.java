package com.velvovik.internal.services;

/** A network's answer to a notice: code 0 without an error detail is a success. */
public final class BidResponse {

    public final int code;
    public final String errorDetail;

    public BidResponse(int code, String errorDetail) {
        this.code = code;
        this.errorDetail = errorDetail;
    }

    public final String getError() {
        // Any nonzero code is an error, and a null detail becomes the text "null". Code 0 is a
        // success even when a detail is present.
        return code == 0 ? null : String.valueOf(errorDetail);
    }
}
