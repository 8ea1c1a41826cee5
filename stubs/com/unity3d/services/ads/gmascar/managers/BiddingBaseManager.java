// Stands in for Unity Ads' GMA scar bidding manager (no scar signals here: its callbacks do nothing).
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager) {
    }

    public static void b(BiddingBaseManager manager, String signals) {
    }
}
