package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app-wide Volley request queue: one per application (a new application, as each Robolectric
 * test has, gets its own).
 */
public final class AppRequestQueue {
    private static RequestQueue queue;
    private static Context queueApp;

    public static synchronized RequestQueue get(Context context) {
        Context app = context.getApplicationContext();
        if (queue == null || queueApp != app) {
            if (queue != null) {
                queue.stop();
            }
            queue = Volley.newRequestQueue(app);
            queueApp = app;
        }
        return queue;
    }
}
