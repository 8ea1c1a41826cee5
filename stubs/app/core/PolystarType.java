// Stands in for Lottie's PolystarShape.Type.
package app.core;

public enum PolystarType {
    STAR,
    POLYGON
}
