// Stand-in for a Google Mobile Ads internal: the native RTB component (zzcim)
package app.core;

public class NativeComponent {
    public BannerComponent.Provider resultProvider;
    public NativeComponent(Object parent, Object shared, AdRequestContext context, NativeMapperModule mapper, NativeAdapterModule adapter) {}
    public Object getEventSource() { return null; }
}
