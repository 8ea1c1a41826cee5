// Stands in for Mintegral's com.mbridge.msdk.foundation.entity.CampaignEx (a campaign with its video url).
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    public String videoUrlEncode;

    public String getVideoUrlEncode() {
        return videoUrlEncode;
    }
}
