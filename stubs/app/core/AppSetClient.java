// Stands in for play-services-appset's client of the app set id service.
package app.core;

public class AppSetClient extends RemoteClient {
    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }
}
