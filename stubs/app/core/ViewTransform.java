// Stand-in for a Google Mobile Ads internal: the transform that hands the interscroller view on (zzeku)
package app.core;

import android.view.View;


import java.util.function.Function;

public class ViewTransform implements Function {
    public final RtbAdLoader loader;
    public final View view;
    public final ExecutionSink sink;
    public final int kind;
    public ViewTransform(RtbAdLoader loader, View view, ExecutionSink sink, int kind) { this.loader = loader; this.view = view; this.sink = sink; this.kind = kind; }
    public Object apply(Object ignored) { return view; }
}
