// Stands in for Lottie's BaseKeyframeAnimation.
package app.core;

public interface AnimatedValue {
    void addUpdateListener(PathListener listener);

    Object getValue();

    void setValueCallback(PropertyCallback callback);
}
