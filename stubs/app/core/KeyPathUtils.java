// Stands in for Lottie's MiscUtils.resolveKeyPath; the stand-in key paths match nothing, so nothing is added.
package app.core;

import java.util.ArrayList;

public final class KeyPathUtils {
    public static void resolveKeyPath(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath currentPartialKeyPath, PolystarContent content) {
    }
}
