// Stands in for ConstraintLayout core's state.Transition; f is its named-easing lambda, here linear for every name.
package androidx.constraintlayout.core.state;

public class Transition {
    public static float f(String easing, float v) {
        return v;
    }
}
