// Stands in for Mintegral's com.mbridge.msdk.out.BannerSize (sizes in dp).
package com.mbridge.msdk.out;

public final class BannerSize {
    public static final int DEV_SET_TYPE = 5;
    public final int type;
    public final int width;
    public final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
