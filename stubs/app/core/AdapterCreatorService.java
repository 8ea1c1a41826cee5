// Stand-in for a Google Mobile Ads internal: the adapter creator service (zzbpr)
package app.core;

public interface AdapterCreatorService {
    MediationAdapter getAdapter(String className);
    boolean hasAdapter(String className);
    SecondaryAdapter getSecondaryAdapter(String className);
    boolean hasSecondaryAdapter(String className);
}
