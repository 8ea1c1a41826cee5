// Stands in for Lottie's TrimPathContent (also named TrimPathContentImpl): start, end and offset of a trim.
package app.core;

import java.util.ArrayList;

public class TrimSegment implements ContentItem {
    public int type;
    public boolean hidden;
    public FloatAnimatedValue start;
    public FloatAnimatedValue end;
    public FloatAnimatedValue offset;
    public final ArrayList listeners = new ArrayList();

    public final void addListener(PathListener listener) {
        listeners.add(listener);
    }
}
