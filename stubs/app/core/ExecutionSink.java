// Stand-in for a Google Mobile Ads internal: the ad response entry of an adapter load (zzfbo)
package app.core;

import android.os.Bundle;


import java.util.List;

import org.json.JSONObject;

public class ExecutionSink {
    public List entries;
    public Bundle extras;
    public boolean interscroller;
    public JSONObject paramsJson;
    public String payload;
    public Object setupData;
}
