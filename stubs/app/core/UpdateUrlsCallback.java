// Stand-in for a Google Mobile Ads internal: IUpdateUrlsCallback
package app.core;

import java.util.List;


public interface UpdateUrlsCallback {
    void sendUrls(List urls);
    void sendUrl(String url);
}
