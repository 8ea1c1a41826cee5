// Stands in for Lottie's BaseLayer (animations it drives).
package app.core;

public interface AnimationLayer {
    void addAnimation(AnimatedValue animation);
}
