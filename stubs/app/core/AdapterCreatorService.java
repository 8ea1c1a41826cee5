// Stand-in for a Google Mobile Ads internal: the adapter creator service (zzbpr)
package app.core;

public interface AdapterCreatorService {
    RemoteMediationAdapter getAdapter(String className);
    boolean hasAdapter(String className);
    RtbAdapter getSecondaryAdapter(String className);
    boolean hasSecondaryAdapter(String className);
}
