package core;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue. */
public final class RequestManager {
    public static RequestQueue queue;

    /**
     * Synchronized so two threads never build two queues; the queue holds the application context,
     * not the caller's.
     */
    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /** App requests are not cached and are tried once, with a 15 s timeout. */
    public static void prepare(Request request) {
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
    }
}
