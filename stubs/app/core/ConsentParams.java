// Stands in for UMP's consent request sent to the consent server.
package app.core;

import java.util.List;
import java.util.Map;

public final class ConsentParams {
    public String applicationId;
    public String advertisingId;
    public List debugOptions;
    public Map storedValues;
    public boolean underAgeOfConsent;
    public String languageTag;
    public Object deviceInfo;
    public Object screenInfo;
    public AdsRuntime appInfo;
    public SdkInfo sdkInfo;
}
