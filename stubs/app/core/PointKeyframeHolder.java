// Stands in for Lottie's AnimatableValue (makes the keyframe animation).
package app.core;

public interface PointKeyframeHolder {
    AnimatedValue createAnimation();
}
