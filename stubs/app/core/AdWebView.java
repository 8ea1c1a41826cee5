// Stand-in for a Google Mobile Ads internal: the ad web view (zzcfk)
package app.core;

public interface AdWebView {
    void addJsListener(String name, JsListener listener);
    void bindConfig(AdConfig config, AdResponse response);
}
