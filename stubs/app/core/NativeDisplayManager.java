// Stand-in for a Google Mobile Ads internal: the OMID native display manager (zzecu)
package app.core;

public abstract class NativeDisplayManager {
    public Holder sessionHolder;
    public abstract OmidSession createSession(String partner, boolean native_);
    public interface Holder {
        void attachWebView(AdWebView view);
        SettableResult getSessionFuture();
    }
}
