// Stand-in for a Google Mobile Ads internal: the native RTB component factory (zzcil)
package app.core;

public class NativeComponentFactoryImpl implements NativeComponentFactory {
    public Object parentComponent, sharedModule;
}
