// Stands in for UMP's screen description (size, density, cutouts), a merged builder also used by datatransport (by kind).
package app.core;

import java.util.List;

public final class ScreenInfo {
    public int widthDp;
    public int heightDp;
    public double density;
    public List cutouts;

    public ScreenInfo(int kind) {
    }
}
