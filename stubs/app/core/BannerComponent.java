// Stand-in for a Google Mobile Ads internal: the banner RTB component
package app.core;

public abstract class BannerComponent {
    public Provider viewListener;
    public abstract Object getEventSource();
    public abstract Object getResult();
    public interface Provider {
        Object zzb();
    }
}
