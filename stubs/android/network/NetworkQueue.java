// Stand-in for Volley's RequestQueue (as network.NetworkQueue): hands each request to the real
// Volley queue; com.bumptech.glide.d.c0(context) returns the app-wide one.
package network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public final class NetworkQueue {
    public final RequestQueue queue;

    public NetworkQueue(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(Request request) {
        this.queue.add(request);
    }

    public void add(Request request) {
        this.queue.add(request);
    }
}
