// Stand-in for Volley's Request as the response delivery sees it: its lock, delivered flag and markers.
package delivery;

import java.util.ArrayList;

public final class NetRequest {
    public final Object lock = new Object();
    public boolean delivered;
    public final ArrayList markers = new ArrayList();

    public void addMarker(String tag) {
        this.markers.add(tag);
    }
}
