// Stands in for UMP's display cutout rectangle of the consent request.
package app.core;

public final class CutoutRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
