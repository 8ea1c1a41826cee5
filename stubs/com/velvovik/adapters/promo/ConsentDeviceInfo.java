// Stands in for UMP's device description in the consent request.
package com.velvovik.adapters.promo;

public final class ConsentDeviceInfo {
    public int platform;
    public int apiLevel;
    public String model;
}
