// Stand-in for a Google Mobile Ads internal: the device info singleton
package app.core;

public enum DeviceInfoHolder implements DeviceInfo {
    INSTANCE
}
