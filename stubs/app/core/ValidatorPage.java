// Stand-in for a Google Mobile Ads internal: the ad inspector validator page (zzdrf)
package app.core;

import java.util.Map;


public class ValidatorPage {
    public Bridge bridge;
    public interface Bridge {
        void send(Map message);
    }
}
