// Stand-in for a Google Mobile Ads internal: IOfflineUtils
package app.core;

public interface OfflineUtilsCallback {}
