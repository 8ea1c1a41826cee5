/*
 * Pairs gradient stop positions with their colors, keeping both arrays as given without copying
 * them.
 */
package app.core;

public final class GradientStops {
    public final float[] offsets;
    public final int[] colors;

    public GradientStops(float[] fArr, int[] iArr) {
        this.offsets = fArr;
        this.colors = iArr;
    }
}
