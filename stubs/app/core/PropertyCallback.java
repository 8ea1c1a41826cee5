// Stands in for Lottie's LottieValueCallback.
package app.core;

public interface PropertyCallback {
}
