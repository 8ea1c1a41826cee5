/*
 * Codec exception that also receives the Surface in use. The surface is only inspected, never
 * stored.
 */
package app.core;

import android.view.Surface;

public final class SurfaceException extends CodecException {
    public SurfaceException(IllegalStateException cause, CodecInfo codecInfo, Surface surface) {
        super(cause, codecInfo);
        System.identityHashCode(surface);
        if (surface != null) {
            surface.isValid();
        }
    }
}
