// Stands in for Lottie's FloatKeyframeAnimation.
package app.core;

public interface FloatAnimatedValue extends AnimatedValue {
    @Override
    Float getValue();
}
