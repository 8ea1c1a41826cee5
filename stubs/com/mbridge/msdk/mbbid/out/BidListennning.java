// Stands in for Mintegral's com.mbridge.msdk.mbbid.out.BidListennning (sic).
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String error);
}
