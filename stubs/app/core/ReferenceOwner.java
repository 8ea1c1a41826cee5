// Stand-in for a Google Mobile Ads internal: the holder of the context references (zzcjm)
package app.core;

import java.lang.ref.WeakReference;


public class ReferenceOwner {
    public WeakReference reference;
    public WeakReference contextReference;
}
