// Stands in for Material's end-icon delegate that animates its icon.
package app.core;

public interface IconAnimator {
    void animateIcon(boolean animate);
}
