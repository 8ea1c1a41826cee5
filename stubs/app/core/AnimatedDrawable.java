// Stands in for Lottie's LottieDrawable (only invalidation is used).
package app.core;

public interface AnimatedDrawable {
    void invalidateSelf();
}
