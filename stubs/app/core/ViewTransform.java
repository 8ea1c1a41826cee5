// Stand-in for a Google Mobile Ads internal: the transform that hands the interscroller view on (zzeku)
package app.core;

import android.view.View;


import java.util.function.Function;

public class ViewTransform implements Function {
    public final View view;
    public ViewTransform(RtbAdLoader loader, View view, ExecutionSink sink, int kind) { this.view = view; }
    public Object apply(Object ignored) { return view; }
}
