// Stand-in for a Google Mobile Ads internal: a queue of task/callback pairs (zzcas)
package app.core;

import java.util.ArrayList;
import java.util.List;


public class CallbackRegistry {
    public final List queue = new ArrayList();
    public final void enqueue(Object task, Object callback) { queue.add(new Object[]{task, callback}); }
}
