// Stand-in for a Google Mobile Ads internal: the adapter info of a loaded ad
package app.core;

public class AdapterInfo {
    public String adapterName;
}
