// Stands in for Lottie's MiscUtils.lerp as inlined for a partial star point: base + t * (a - b).
package app.core;

public final class MathHelper {
    public static float blend(float a, float b, float t, float base) {
        return base + t * (a - b);
    }
}
