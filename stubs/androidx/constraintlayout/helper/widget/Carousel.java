// Stands in for ConstraintLayout 2.1's Carousel (this ConstraintLayout version has none); a is its deferred refresh lambda.
package androidx.constraintlayout.helper.widget;

public class Carousel {
    public static void a(Carousel carousel) {
    }
}
