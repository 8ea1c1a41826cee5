// Stands in for ConstraintLayout core's state.Interpolator (this ConstraintLayout version has no core artifact).
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float v);
}
