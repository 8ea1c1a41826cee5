// Stand-in for a Google Mobile Ads internal: the event pipeline with its queue of ids
package app.core;

import java.util.ArrayDeque;


public class EventPipeline {
    public final ArrayDeque queue = new ArrayDeque();
}
