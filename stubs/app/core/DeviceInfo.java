// Stand-in for a Google Mobile Ads internal: the device info
package app.core;

public interface DeviceInfo {}
