// Stands in for Lottie's LottieProperty keys (handed on to the real ones).
package app.core;

import com.airbnb.lottie.LottieProperty;

public final class LottieProperties {
    public static final Object POLYSTAR_POINTS = LottieProperty.POLYSTAR_POINTS;
    public static final Object POLYSTAR_ROTATION = LottieProperty.POLYSTAR_ROTATION;
    public static final Object POLYSTAR_POSITION = LottieProperty.POSITION;
    public static final Object POLYSTAR_INNER_RADIUS = LottieProperty.POLYSTAR_INNER_RADIUS;
    public static final Object POLYSTAR_OUTER_RADIUS = LottieProperty.POLYSTAR_OUTER_RADIUS;
    public static final Object POLYSTAR_INNER_ROUNDEDNESS = LottieProperty.POLYSTAR_INNER_ROUNDEDNESS;
    public static final Object POLYSTAR_OUTER_ROUNDEDNESS = LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS;
}
