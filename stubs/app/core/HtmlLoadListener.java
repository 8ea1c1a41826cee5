// Stand-in for a Google Mobile Ads internal: the HTML load listener of a web view (zzcgw)
package app.core;

public interface HtmlLoadListener {
    void onLoaded(boolean success, int code, String description, String url);
}
