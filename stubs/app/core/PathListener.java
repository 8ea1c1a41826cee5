// Stands in for Lottie's BaseKeyframeAnimation.AnimationListener.
package app.core;

public interface PathListener {
    void invalidate();
}
