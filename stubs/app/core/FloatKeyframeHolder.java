// Stands in for Lottie's AnimatableFloatValue.
package app.core;

public interface FloatKeyframeHolder extends PointKeyframeHolder {
}
